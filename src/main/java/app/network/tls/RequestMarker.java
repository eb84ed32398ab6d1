package app.network.tls;

public interface RequestMarker {
}

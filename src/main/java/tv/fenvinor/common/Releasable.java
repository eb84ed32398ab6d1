package tv.fenvinor.common;

/** Something that holds references or work that its owner lets go of when it is done with it. */
public interface Releasable {

    void release();
}

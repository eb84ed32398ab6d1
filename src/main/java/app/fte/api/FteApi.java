/*
 * Declares no members; FteFlowController implements it, so it only serves as a shared type.
 */
package app.fte.api;

public interface FteApi {
}

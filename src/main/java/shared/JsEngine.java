package shared;

/**
 * When a page loads a new engine, the replaced engine is marked destroyable.
 */
public interface JsEngine {
    /** Marks the engine destroyable. */
    void j();
}

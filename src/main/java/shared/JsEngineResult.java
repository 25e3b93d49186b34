package shared;

public interface JsEngineResult {
}

package app.common;

import com.fenlarex.legal.network.JsonObjectCallback;

import org.json.JSONObject;

/**
 * A reply nobody waits for: the caller has already updated the screen (a message marked read
 * before its request goes out), so success and failure both change nothing.
 */
public final class ResultCallback implements JsonObjectCallback {
  /**
   * kind is stored but not read.
   */
  public final int kind;

  public ResultCallback(int kind) {
    this.kind = kind;
  }

  /**
   * Both methods are empty on purpose; the screen was already updated by the caller.
   */
  @Override
  public void onObject(JSONObject json) {
  }

  @Override
  public void onError(String message) {
  }
}

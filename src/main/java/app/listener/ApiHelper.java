/*
 * Static wrappers that each make one Android framework call: set a View's outline shadow colors,
 * create a PrecomputedText parameter builder from a TextPaint, build parameters from such a
 * builder, and choose the allocator for an ImageDecoder; no state is kept.
 */
package app.listener;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

public abstract class ApiHelper {

  /**
   * Color comes first and the target view second, in this method and in the ambient variant.
   */
  public static void setSpotShadowColor(int color, View view) {
    view.setOutlineSpotShadowColor(color);
  }

  public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
    return new PrecomputedText.Params.Builder(textPaint);
  }

  public static void setAmbientShadowColor(int color, View view) {
    view.setOutlineAmbientShadowColor(color);
  }

  public static void setImageAllocator(ImageDecoder imageDecoder) {
    // ALLOCATOR_SHARED_MEMORY forces shared-memory bitmaps; ALLOCATOR_HARDWARE would
    // allow hardware bitmaps, which cannot be read back pixel by pixel.
    imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SHARED_MEMORY);
  }

  /**
   * The built Params object is not returned, so callers get nothing back from this call.
   */
  public static void buildParams(PrecomputedText.Params.Builder builder) {
    builder.build();
  }
}

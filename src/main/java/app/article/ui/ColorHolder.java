/*
 * Holds one of three payload shapes, chosen by kind: a parsed complex color (kind 1, from
 * parseColor), an HTTP status line (kind 2, from the Protocol constructor), or a like-toggle
 * result handler used through onObject. parseColor reads an XML color resource and returns either
 * a ColorStateList in extra, with its default color in position, or a Shader in payload. onObject
 * writes the server's liked and likeCount into the JSONObject held in payload and then refreshes
 * the adapter row at position. The same fields carry different types for each kind, so callers
 * must cast them to match how the instance was built.
 */
package app.article.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import app.callback.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.TypedArrayUtils;

import com.fenlarex.legal.network.JsonObjectCallback;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorHolder implements JsonObjectCallback {

    /**
     * Mutable; for kind 1 it is the default color, for kind 2 the status code, and for the like
     * handler the adapter row to refresh.
     */
    public int position;

    public final int kind;
    public final Object payload;
    public final Object extra;

    /**
     * Parameters map in order to payload, extra, position and kind.
     */
    public ColorHolder(Object object, Object object2, int colorOrBgRes, int viewType) {
        this.kind = viewType;

        this.payload = object;
        this.extra = object2;

        this.position = colorOrBgRes;
    }

    /**
     * Stores a status line: the protocol in payload, the code in position and the reason text in
     * extra.
     */
    public ColorHolder(Protocol httpProtocol, int statusCode, String statusText) {
        this.kind = 2;

        this.payload = httpProtocol;
        this.position = statusCode;

        this.extra = statusText;
    }

    @Override
    public String toString() {
        switch (kind) {
            // Only HTTP_1_0 prints as HTTP/1.0, and any other protocol value prints as HTTP/1.1;
            // for example HTTP_1_1, 404 and "Not Found" give "HTTP/1.1 404 Not Found".
            case 2:
                StringBuilder builder = new StringBuilder();
                if ((Protocol) payload == Protocol.HTTP_1_0) {
                    builder.append("HTTP/1.0");
                } else {
                    builder.append("HTTP/1.1");
                }
                builder.append(' ').append(position).append(' ').append((String) extra);
                String message = builder.toString();
                // This is Kotlin's runtime null assertion; a StringBuilder never returns null
                // here, so it passes.
                Intrinsics.checkNotNullExpressionValue(message, "StringBuilder().apply(builderAction).toString()");
                return message;
            default:
                // Other kinds fall back to Object's default identity string.
                return super.toString();
        }
    }

    /**
     * Parses the root element of an XML color resource: a selector becomes a ColorStateList and a
     * gradient becomes a Shader. Any other root tag, or a document with no start tag, throws
     * XmlPullParserException. The theme is passed through so themed attribute values can be
     * resolved.
     */
    public static ColorHolder parseColor(Resources resources, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser parser = resources.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips the prolog, such as text and comments, until the first START_TAG, or stops at
        // END_DOCUMENT for a document with no elements.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            // skip until the first start tag
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = parser.getName();

        switch (name) {
            case "selector":
                // Position gets the default color, so callers can use a single color without
                // checking states.
                ColorStateList colorStateList = ColorStateListInflaterCompat.createFromXmlInner(resources, parser, attrs, theme);
                int defaultColor = colorStateList.getDefaultColor();
                return new ColorHolder(null, colorStateList, defaultColor, 1);
            case "gradient":
                int gradientType;
                int startColor;
                int centerColor;
                int endColor;
                int tileMode;
                float gradientRadius;

                Object tag = parser.getName();
                if (tag.equals("gradient")) {
                    // Attributes come from the GradientColor styleable, and the numeric indexes
                    // are positions in that styleable array. Each value keeps its 0 default unless
                    // the attribute is present on the tag.
                    TypedArray typedArray = TypedArrayUtils.obtainAttributes(resources, theme, attrs, androidx.core.R.styleable.GradientColor);
                    float startX = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "startX")) {
                        startX = typedArray.getFloat(8, startX);
                    }
                    float startY = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "startY")) {
                        startY = typedArray.getFloat(9, startY);
                    }
                    float endX = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "endX")) {
                        endX = typedArray.getFloat(10, endX);
                    }
                    float endY = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "endY")) {
                        endY = typedArray.getFloat(11, endY);
                    }
                    float centerX = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "centerX")) {
                        centerX = typedArray.getFloat(3, centerX);
                    }
                    float centerY = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "centerY")) {
                        centerY = typedArray.getFloat(4, centerY);
                    }
                    // The switch below maps type 0 to a linear gradient, 1 to radial and 2 to
                    // sweep.
                    gradientType = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "type")) {
                        gradientType = typedArray.getInt(2, gradientType);
                    }
                    startColor = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "startColor")) {
                        startColor = typedArray.getColor(0, startColor);
                    }
                    centerColor = 0;
                    // Kept as a flag because the three-color form is chosen whenever centerColor
                    // is present, even when its value is 0.
                    boolean hasCenterColor = TypedArrayUtils.hasAttribute(parser, "centerColor");
                    if (TypedArrayUtils.hasAttribute(parser, "centerColor")) {
                        centerColor = typedArray.getColor(7, centerColor);
                    }
                    endColor = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "endColor")) {
                        endColor = typedArray.getColor(1, endColor);
                    }
                    tileMode = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "tileMode")) {
                        tileMode = typedArray.getInt(6, tileMode);
                    }
                    gradientRadius = 0;
                    if (TypedArrayUtils.hasAttribute(parser, "gradientRadius")) {
                        gradientRadius = typedArray.getFloat(5, gradientRadius);
                    }
                    // Recycled before the children are walked; each item obtains its own
                    // TypedArray.
                    typedArray.recycle();
                    // Only direct children count: innerDepth is one level below the gradient tag,
                    // and the loop stops at the end tag whose depth is above it, which is the
                    // gradient's own close.
                    int innerDepth = parser.getDepth() + 1;
                    ArrayList<Float> list = new ArrayList<>(20);
                    ArrayList<Integer> gradientColors = new ArrayList<>(20);
                    while (true) {
                        int eventType = parser.next();
                        if (eventType == XmlPullParser.END_DOCUMENT) {
                            break;
                        }
                        int entryDepth = parser.getDepth();
                        if (entryDepth < innerDepth && eventType == XmlPullParser.END_TAG) {
                            break;
                        } else if (eventType == XmlPullParser.START_TAG && entryDepth <= innerDepth && parser.getName().equals("item")) {
                            TypedArray typedArray2 = TypedArrayUtils.obtainAttributes(resources, theme, attrs, androidx.core.R.styleable.GradientColorItem);
                            boolean colorValue = typedArray2.hasValue(0);
                            boolean offsetValue = typedArray2.hasValue(1);
                            // Each item needs both color and offset, otherwise the whole parse
                            // fails and the message gives the parser's position.
                            if (!colorValue || !offsetValue) {
                                String str = parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!";
                                throw new XmlPullParserException(str);
                            }
                            int color = typedArray2.getColor(0, 0);
                            float offset = typedArray2.getFloat(1, 0.0f);
                            typedArray2.recycle();
                            // Colors and offsets are appended in document order at matching
                            // indexes; items (red, 0.0) and (blue, 1.0) give colors [red, blue]
                            // and offsets [0.0, 1.0].
                            gradientColors.add(color);
                            list.add(offset);
                        }
                    }
                    ActionCallback gradientPair = null;
                    // Child items take precedence; the start, center and end color attributes are
                    // used only when no item was found.
                    if (gradientColors.size() > 0) {
                        gradientPair = new ActionCallback(gradientColors, list);
                    }
                    if (gradientPair == null) {
                        if (hasCenterColor) {
                            gradientPair = new ActionCallback(startColor, centerColor, endColor);
                        } else {
                            // With no items and no centerColor, this is a two-stop gradient; if
                            // both colors were absent, both stops are 0.
                            gradientPair = new ActionCallback(startColor, endColor);
                        }
                    }
                    Shader shader;
                    switch (gradientType) {
                        case 2:
                            // target and extra are cast to the int[] colors and float[] positions.
                            // The sweep form uses neither tileMode nor gradientRadius.
                            shader = new SweepGradient(centerX, centerY, (int[]) gradientPair.target, (float[]) gradientPair.extra);
                            break;
                        case 1: {
                            // Radial needs a positive radius; a missing attribute leaves 0 and
                            // fails here.
                            if (gradientRadius <= 0.0f) {
                                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                            }
                            Shader.TileMode tileModeVar;
                            // tileMode 1 maps to REPEAT, 2 to MIRROR, and 0 or any other value to
                            // CLAMP.
                            switch (tileMode) {
                                case 2:
                                    tileModeVar = Shader.TileMode.MIRROR;
                                    break;
                                case 1:
                                    tileModeVar = Shader.TileMode.REPEAT;
                                    break;
                                case 0:
                                default:
                                    tileModeVar = Shader.TileMode.CLAMP;
                                    break;
                            }
                            shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) gradientPair.target, (float[]) gradientPair.extra, tileModeVar);
                            break;
                        }
                        case 0:
                        // Type 0 and any type not handled above produce a linear gradient from
                        // (startX, startY) to (endX, endY).
                        default: {
                            Shader.TileMode tileModeVar;
                            switch (tileMode) {
                                case 2:
                                    tileModeVar = Shader.TileMode.MIRROR;
                                    break;
                                case 1:
                                    tileModeVar = Shader.TileMode.REPEAT;
                                    break;
                                case 0:
                                default:
                                    tileModeVar = Shader.TileMode.CLAMP;
                                    break;
                            }
                            shader = new LinearGradient(startX, startY, endX, endY, (int[]) gradientPair.target, (float[]) gradientPair.extra, tileModeVar);
                            break;
                        }
                    }
                    // The shader goes in payload with extra null, which isStatefulColor reports as
                    // not stateful.
                    return new ColorHolder(shader, null, 0, 1);
                }
                throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + tag);
            default:
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
        }
    }

    /**
     * True only for a selector result whose colors change with state. A non-null payload returns
     * false before extra is cast.
     */
    public boolean isStatefulColor() {
        return payload == null && extra != null && ((ColorStateList) extra).isStateful();
    }

    @Override
    public void onObject(JSONObject data) {
        // payload must be the comment JSONObject and extra the CommentAdapter; a wrong type throws
        // ClassCastException outside the try.
        JSONObject comment = (JSONObject) this.payload;
        // Exceptions from put are swallowed, so the row below is still refreshed even if the
        // update failed partway.
        try {
            // A missing liked field defaults to true, and a missing likeCount keeps the comment's
            // current count, or 0 if it had none.
            boolean liked = data.optBoolean("liked", true);
            comment.put("liked", liked);
            comment.put("likeCount", data.optInt("likeCount", comment.optInt("likeCount")));
        } catch (Exception ignored) {
        }
        ((CommentAdapter) extra).notifyItemChanged(position);
    }

    /**
     * Errors are ignored, so the comment object and its row stay as they were.
     */
    @Override
    public void onError(String message) {
    }
}

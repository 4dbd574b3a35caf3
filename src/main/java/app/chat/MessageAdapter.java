/*
 * Backs three kinds of RecyclerView list, fixed by the mode given at construction: chat messages
 * held as JSON objects, a list of image URL strings, and courses held in a JSONArray. The untyped
 * items field is cast to the matching collection in every count and bind call, so its contents
 * must fit the mode. In chat mode, rows are split by sender into system, agent and user layouts.
 * Each bind resets every part of a recycled bubble before it shows text, emoji, image or order
 * content, a read badge and an avatar.
 */
package app.chat;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.CourseViewHolder;
import app.home.ImageLoader;
import app.mall.handlers.ImageViewHolder;

import com.bumptech.glide.Glide;
import com.fenlarex.legal.R;
import com.fenlarex.legal.databinding.ItemCourseBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 多用途列表适配器：0=客服会话消息，1=图片列表，其余=课程列表。 */
public final class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Mode chosen once; each switch below branches on it, not on the RecyclerView view type.
     */
    public final int viewType;
    /**
     * Holds ArrayList<JSONObject> in mode 0, ArrayList<String> in mode 1 and a JSONArray
     * otherwise.
     */
    public Object items;

    public MessageAdapter(ArrayList<JSONObject> messages) {
        super();
        viewType = 0;
        this.items = messages;
    }

    /** 按模式创建；模式 2 的数据稍后赋值，其余模式先放空列表。 */
    public MessageAdapter(int viewType) {
        super();
        // Mode 2 leaves items null, so it must be given a JSONArray before the list asks for its
        // count.
        this.viewType = viewType;
        if (viewType != 2) {
            this.items = new ArrayList<String>();
        }
    }

    @Override
    public int getItemViewType(int viewType) {
        if (this.viewType == 0) {
            JSONObject message = ((ArrayList<JSONObject>) items).get(viewType);
            String senderType = message.optString("senderType", "");
            if ("system".equals(senderType)) return 0;
            if ("agent".equals(senderType)) return 1;
            // Any sender other than system or agent, including a missing senderType, gets the user
            // layout.
            return 2;
        }
        // Image and course modes use a single view type.
        return super.getItemViewType(viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Here viewType is the value returned by getItemViewType: 0 for system, 1 for
                // agent, 2 for user.
                if (viewType == 0) {
                    return new SystemViewHolder(inflater.inflate(R.layout.item_chat_system, parent, false));
                }
                {
                    int layoutRes =
                            viewType == 1 ? R.layout.item_chat_agent : R.layout.item_chat_user;
                    return new MessageViewHolder(inflater.inflate(layoutRes, parent, false));
                }
            case 1:
                // Image cells are built in code; they fill the cell and are center-cropped over a
                // placeholder color.
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundResource(R.color.image_placeholder);
                return new ImageViewHolder(imageView);
            default:
                ItemCourseBinding itemCourseBinding = ItemCourseBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                CourseViewHolder holder = new CourseViewHolder(itemCourseBinding);
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                JSONObject message = ((ArrayList<JSONObject>) items).get(position);
                if (holder instanceof SystemViewHolder) {
                    ((SystemViewHolder) holder).messageText.setText(message.optString("content", ""));
                    return;
                }
                MessageViewHolder itemHolder = (MessageViewHolder) holder;
                String msgType = message.optString("msgType", "text");
                String content = message.optString("content", "");
                // Holders are recycled, so every part shown or hidden for an earlier message is
                // reset before the type switch.
                itemHolder.messageText.setVisibility(View.GONE);
                itemHolder.imageView.setVisibility(View.GONE);
                itemHolder.orderCard.setVisibility(View.GONE);
                itemHolder.textContainer.setVisibility(View.VISIBLE);
                TextView messageText = itemHolder.messageText;
                // A missing msgType counts as text and takes the default branch.
                switch (msgType) {
                    case "image":
                        {
                            itemHolder.textContainer.setVisibility(View.GONE);
                            itemHolder.imageView.setVisibility(View.VISIBLE);
                            // resolveImageUrl makes relative paths absolute before Glide loads
                            // them.
                            Glide.with(itemHolder.imageView.getContext())
                                    .load(resolveImageUrl(content))
                                    .into(itemHolder.imageView);
                            break;
                        }
                    case "emoji":
                        messageText.setVisibility(View.VISIBLE);
                        // Text size is set on every text bind because a recycled holder may still
                        // carry the other size.
                        messageText.setTextSize(26);
                        messageText.setText(content);
                        break;
                    case "order":
                        itemHolder.textContainer.setVisibility(View.GONE);
                        itemHolder.orderCard.setVisibility(View.VISIBLE);
                        JSONObject data = orderData(message);
                        // The name falls back to the message content, then to a fixed label when
                        // both are absent.
                        itemHolder.productName.setText(data.optString("productName", message.optString("content", "订单")));
                        itemHolder.orderNo.setText("订单号：" + data.optString("orderNo", ""));
                        // Missing points or status show as a dash; the two parts are separated by
                        // an ideographic space.
                        itemHolder.pointsStatus.setText("积分：" + data.optString("points", "-") + "\u3000状态：" + data.optString("status", "-"));
                        break;
                    default:
                        messageText.setVisibility(View.VISIBLE);
                        messageText.setTextSize(15);
                        messageText.setText(content);
                        break;
                }
                // 非客服消息显示已读/已送达状态
                if (itemHolder.readState != null) {
                    if ("agent".equals(message.optString("senderType"))) {
                        itemHolder.readState.setVisibility(View.GONE);
                    } else {
                        itemHolder.readState.setVisibility(View.VISIBLE);
                        // The read flag comes from the _read key and defaults to false, which
                        // shows the delivered label.
                        boolean read = message.optBoolean("_read", false);
                        itemHolder.readState.setText(read ? "已读" : "已送达");
                        itemHolder.readState.setTextColor(
                                itemHolder.readState.getResources().getColor(read ? R.color.green : R.color.text_hint));
                    }
                }
                // 头像：先画首字母圆形占位图，有头像地址时再用 Glide 加载
                String avatarUrl = message.optString("avatar", "");
                String nickname = message.optString("senderName", "");
                if (itemHolder.avatar != null) {
                    ImageView av = itemHolder.avatar;
                    // 40 dp in pixels; the 96 fallback keeps the bitmap size positive when the
                    // product rounds down to zero.
                    int avSize = (int) (40f * av.getResources().getDisplayMetrics().density);
                    if (avSize <= 0) avSize = 96;
                    android.graphics.Bitmap ph =
                            android.graphics.Bitmap.createBitmap(
                                    avSize, avSize, android.graphics.Bitmap.Config.ARGB_8888);
                    android.graphics.Canvas bc = new android.graphics.Canvas(ph);
                    // c is both the circle centre and its radius, so the circle fills the square
                    // bitmap.
                    float c = avSize / 2f;
                    android.graphics.Paint bp = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
                    bp.setColor(0xFFC0C4CC);
                    bc.drawCircle(c, c, c, bp);
                    android.graphics.Paint tp = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
                    tp.setColor(0xFFFFFFFF);
                    tp.setTextSize(avSize * 0.42f);
                    tp.setTextAlign(android.graphics.Paint.Align.CENTER);
                    android.graphics.Paint.FontMetrics fm = tp.getFontMetrics();
                    // The baseline c - (ascent + descent) / 2 centres the glyph vertically: with
                    // ascent -40 and descent 10 it is c + 15. The initial is the upper-cased first
                    // character of the trimmed nickname, or a fixed character when the nickname is
                    // blank.
                    bc.drawText(
                            (nickname == null || nickname.trim().isEmpty()) ? "客" : nickname.trim().substring(0, 1).toUpperCase(), c, c - (fm.ascent + fm.descent) / 2f, tp);
                    BitmapDrawable placeholder = new BitmapDrawable(av.getResources(), ph);
                    String avUrl = ImageLoader.resolveUrl(avatarUrl);
                    // An empty resolved URL shows only the drawn placeholder; otherwise Glide
                    // shows the placeholder while loading and on failure, and crops the loaded
                    // avatar to a circle.
                    if (avUrl.isEmpty()) {
                        av.setImageDrawable(placeholder);
                    } else {
                        Glide.with(av.getContext())
                                .load(avUrl)
                                .placeholder(placeholder)
                                .error(placeholder)
                                .circleCrop()
                                .into(av);
                    }
                }
                break;
            case 1:
                ImageViewHolder avatarHolder = (ImageViewHolder) holder;
                // In image mode each item is a URL string handed to ImageLoader.
                String urlAvatar = ((ArrayList<String>) items).get(position);
                ImageLoader.load(avatarHolder.image, urlAvatar);
                break;
            default:
                CourseViewHolder courseHolder = (CourseViewHolder) holder;
                // optJSONObject yields null for an out-of-range or non-object entry, and the bind
                // is then skipped.
                JSONObject course = ((JSONArray) items).optJSONObject(position);
                if (course != null) {
                    // The course title is written to durationView, and the format-and-structure
                    // label goes to titleView.
                    courseHolder.binding.durationView.setText(course.optString("title"));
                    String fmt = course.optString("format");
                    String formatText =
                            switch (fmt) {
                                case "article" -> "图文";
                                case "video" -> "短视频";
                                case "live" -> "直播";
                                default -> fmt;
                            };
                    String structureText =
                            "series".equals(course.optString("structure"))
                                    ? "合集·" + course.optInt("lessonCount", 0) + "节"
                                    : "单课";
                    courseHolder.binding.titleView.setText(formatText + " · " + structureText);
                    String summary = course.optString("summary");
                    courseHolder.binding.subtitleView.setText(summary);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the collection type that matches the mode.
        switch (viewType) {
            case 0:
                return ((ArrayList<JSONObject>) items).size();
            case 1:
                return ((ArrayList<String>) items).size();
            default:
                return ((JSONArray) items).length();
        }
    }

    /** 相对路径的图片地址补全为完整地址。 */
    private static String resolveImageUrl(String url) {
        // Null, empty and http or https URLs come back unchanged. Others get the fixed host
        // prepended, with a slash added when it is absent, so img/a.png becomes the host followed
        // by /img/a.png.
        if (url != null && !url.isEmpty() && !url.startsWith("http://") && !url.startsWith("https://")) {
            StringBuilder builder = new StringBuilder("https://www.api-host.example");
            if (!url.startsWith("/")) {
                url = "/".concat(url);
            }
            url = builder.append(url).toString();
        }
        return url;
    }

    /** 取订单附加数据：extraJson 对象、extra 对象或 extraJson 字符串，都没有时为空对象。 */
    private static JSONObject orderData(JSONObject message) {
        // Lookup order is an extraJson object, then an extra object, then extraJson as a JSON
        // string.
        JSONObject extra = message.optJSONObject("extraJson");
        if (extra == null) {
            extra = message.optJSONObject("extra");
        }
        if (extra == null) {
            String raw = message.optString("extraJson", "");
            try {
                // An empty string or the literal null yields an empty object, as does a string
                // that fails to parse, so the result is never null.
                if (!raw.isEmpty() && !"null".equals(raw)) {
                    extra = new JSONObject(raw);
                } else {
                    extra = new JSONObject();
                }
            } catch (Exception e) {
                extra = new JSONObject();
            }
        }
        return extra;
    }
}

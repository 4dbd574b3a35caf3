/*
 * Handles JSON responses for the case detail screen, and the action fixed at construction picks
 * the path. Action 0 builds the whole page from the case object: header texts, favourite state,
 * one card per section grouped from the content blocks, and then a video player if a video block
 * is present. Any other action copies the like count and the user's reaction onto the activity and
 * asks it to refresh the like view. Errors show a short toast only for action 0. Every path writes
 * straight into the activity's public fields and views.
 */
package ui.casestudy.handlers;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.files.ColorResolver;
import app.home.ImageLoader;
import app.content.adapter.ContentListAdapter;
import app.util.TextHelper;

/**
 * 案例详情页面的网络回调处理器。
 * 负责案例详情内容渲染和点赞状态回显。
 */
public final class CaseDetailCallback implements com.fenlarex.legal.network.JsonObjectCallback {
    /**
     * Picks the response path: 0 renders the detail, and any other value updates the like state.
     */
    public final int action;
    /**
     * The activity whose views and fields every path writes to.
     */
    public final com.fenlarex.legal.ui.casestudy.CaseDetailActivity activity;

    public CaseDetailCallback(com.fenlarex.legal.ui.casestudy.CaseDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    private final void noOp(String s) {
    }

    @Override
    public final void onObject(org.json.JSONObject o) {
        com.fenlarex.legal.ui.casestudy.CaseDetailActivity a = this.activity;
        switch (action) {
            case 0:
                int flag_0 = com.fenlarex.legal.ui.casestudy.CaseDetailActivity.DEFAULT_FLAG;
                renderDetail(a, o);
                return;
            default:
                // A missing likeCount becomes 0 and a missing myReaction becomes an empty string,
                // so a partial response resets the like state instead of keeping the old values.
                a.likeCount = o.optInt("likeCount", 0);
                a.reaction = o.optString("myReaction", "");
                // Runs after both fields are set, so the view reads a consistent pair.
                a.updateLikeView();
                return;
        }

    }

    /* 渲染案例详情：元信息、章节卡片和视频播放器。 */
    private static void renderDetail(com.fenlarex.legal.ui.casestudy.CaseDetailActivity a, org.json.JSONObject o) {
        // -------------------- 顶部元信息填充 --------------------
        TextView tvTitle = (TextView) a.findViewById(2131361996);
        // optString with no fallback gives an empty string when title is absent.
        tvTitle.setText(o.optString("title"));
        ((TextView) a.findViewById(2131361991)).setText(o.optString("category", "劳动纠纷"));
        // Read once here and shown further down, with a dash when it is empty.
        String outcome = ContentListAdapter.readOutcome(o);
        ((TextView) a.findViewById(2131361994)).setText("真实案例");
        // 日期取前 10 位，缺失时使用默认值。
        TextView tvDate = (TextView) a.findViewById(2131361992);
        String publishedAt = o.optString("publishedAt");
        // Keeps the first ten characters, so a 19-character timestamp is cut to 10. Anything
        // shorter, including the empty string returned for a missing key, falls back to the fixed
        // text.
        if (publishedAt != null && publishedAt.length() >= 10) {
            tvDate.setText(publishedAt.substring(0, 10));
        } else {
            tvDate.setText("2024-03");
        }
        // 前端分类转一层较短的展示标签。
        TextView tvCategory = (TextView) a.findViewById(2131361997);
        // Read again with the same fallback and shortened by keyword. A value containing 劳动
        // becomes 劳动争议, one containing 婚姻 becomes 婚姻家事, and others pass through unchanged. 劳动 is
        // checked first, so it wins when both appear.
        String rawCategory = o.optString("category", "劳动纠纷");
        if (rawCategory.contains("劳动")) {
            rawCategory = "劳动争议";
        } else if (rawCategory.contains("婚姻")) {
            rawCategory = "婚姻家事";
        }
        tvCategory.setText(rawCategory);
        // 结果为空时显示占位符。
        ((TextView) a.findViewById(2131361993)).setText(outcome.isEmpty() ? "—" : outcome);
        // optBoolean gives false when isFavorite is missing. The field is set before
        // updateFavoriteView so the view reads the new value.
        a.favorited = o.optBoolean("isFavorite");
        a.updateFavoriteView();
        // -------------------- contentJson 为空时使用默认章节内容 --------------------
        org.json.JSONArray blocks = o.optJSONArray("contentJson");
        // A missing or empty contentJson is replaced by ten built-in blocks: five heading and
        // paragraph pairs whose headings route to the five fixed sections below.
        if (blocks == null || blocks.length() == 0) {
            blocks = new org.json.JSONArray();
            String title = o.optString("title", "该案例");
            // Summary falls back to body and then to an empty string. An empty result makes the
            // first paragraph come from TextHelper.defaultText with the title and a generic
            // sentence.
            String summary = o.optString("summary", o.optString("body", ""));
            blocks.put(com.fenlarex.legal.ui.casestudy.CaseDetailActivity.buildTextPayload("heading", "案件背景"));
            blocks.put(com.fenlarex.legal.ui.casestudy.CaseDetailActivity.buildTextPayload("paragraph", summary.isEmpty() ? TextHelper.defaultText(title, "涉及常见法律争议，需结合合同、证据和履行过程综合判断。") : summary));
            blocks.put(com.fenlarex.legal.ui.casestudy.CaseDetailActivity.buildTextPayload("heading", "争议焦点"));
            blocks.put(com.fenlarex.legal.ui.casestudy.CaseDetailActivity.buildTextPayload("paragraph", "案件核心在于事实证据是否完整、责任边界如何认定，以及当事人的诉求是否具备法律依据。"));
            blocks.put(com.fenlarex.legal.ui.casestudy.CaseDetailActivity.buildTextPayload("heading", "仲裁裁决结果"));
            blocks.put(com.fenlarex.legal.ui.casestudy.CaseDetailActivity.buildTextPayload("paragraph", "处理机关结合证据材料和双方陈述，对主要争议作出裁判，并支持了具备事实和法律依据的请求。"));
            blocks.put(com.fenlarex.legal.ui.casestudy.CaseDetailActivity.buildTextPayload("heading", "相关法条解析"));
            blocks.put(com.fenlarex.legal.ui.casestudy.CaseDetailActivity.buildTextPayload("paragraph", "相关法律规则要求当事人对自己的主张承担举证责任，法院或仲裁机构会围绕证据真实性、关联性和证明力进行审查。"));
            blocks.put(com.fenlarex.legal.ui.casestudy.CaseDetailActivity.buildTextPayload("heading", "律师点评"));
            blocks.put(com.fenlarex.legal.ui.casestudy.CaseDetailActivity.buildTextPayload("paragraph", "遇到类似问题时，应尽早保存书面合同、付款凭证、沟通记录和处理过程，必要时由律师协助梳理证据链和维权路径。"));
        }
        // -------------------- 逐块解析 --------------------
        LinearLayout sectionsContainer = (LinearLayout) a.findViewById(2131362032);
        // Clears the cards from any earlier render, so a repeated response does not stack
        // duplicates.
        sectionsContainer.removeAllViews();
        // LinkedHashMap keeps insertion order, so cards always appear in this fixed order whatever
        // order the headings arrive in. Each of the five sections gets a card even when it
        // receives no text.
        java.util.Map<String, SectionBuffer> sections = new java.util.LinkedHashMap<>();
        sections.put("案件背景", new SectionBuffer());
        sections.put("争议焦点", new SectionBuffer());
        sections.put("仲裁裁决结果", new SectionBuffer());
        sections.put("相关法条解析", new SectionBuffer());
        sections.put("律师点评", new SectionBuffer());
        // Blocks that come before any heading are filed under the background section.
        String currentSection = "案件背景";
        for (int i = 0; i < blocks.length(); i++) {
            org.json.JSONObject blk = blocks.optJSONObject(i);
            // Entries that are not objects are skipped.
            if (blk == null)
                continue;
            String type = blk.optString("type");
            String text = blk.optString("text");
            // Keywords are checked in order, so a heading holding both 争议 and 律师 routes to the
            // dispute section. A heading with none of the keywords resets to background. Heading
            // text is never displayed; the cards use the fixed section names.
            if ("heading".equals(type)) {
                // 按标题关键词路由到对应章节。
                if (text.contains("争议"))
                    currentSection = "争议焦点";
                else if (text.contains("裁决") || text.contains("结果"))
                    currentSection = "仲裁裁决结果";
                else if (text.contains("法条"))
                    currentSection = "相关法条解析";
                else if (text.contains("律师"))
                    currentSection = "律师点评";
                else
                    currentSection = "案件背景";
                // Makes sure the buffer exists before the appends below. All five routed names are
                // already seeded.
                sections.putIfAbsent(currentSection, new SectionBuffer());
            } else if ("paragraph".equals(type) || "quote".equals(type)) {
                // Paragraphs and quotes are joined with a blank line, and the split for the law
                // card relies on that separator.
                sections.get(currentSection).text.append(text).append("\n\n");
            } else if ("image".equals(type)) {
                // Image blocks are kept whole so url and caption can be read when the card is
                // built. Other types, including video, are ignored here.
                sections.get(currentSection).images.put(blk);
            }
        }
        for (java.util.Map.Entry<String, SectionBuffer> entry : sections.entrySet()) {
            String title = entry.getKey();
            SectionBuffer buf = entry.getValue();
            // Among the section names only 仲裁裁决结果 contains 裁决, so that section alone gets the icon
            // header, its own background and a boxed body.
            boolean isVerdict = title.contains("裁决");
            // -------------------- 每个章节生成一张卡片 --------------------
            LinearLayout card = new LinearLayout(a);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setBackgroundResource(isVerdict ? 2131230867 : 2131230862);
            card.setPadding(a.dpToPx(12), a.dpToPx(12), a.dpToPx(12), a.dpToPx(12));
            LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardLp.topMargin = a.dpToPx(10);
            card.setLayoutParams(cardLp);
            // 头部行拥有图标和标题文本。
            LinearLayout headerRow = new LinearLayout(a);
            headerRow.setOrientation(LinearLayout.HORIZONTAL);
            headerRow.setGravity(android.view.Gravity.CENTER_VERTICAL);
            if (isVerdict) {
                ImageView iv = new ImageView(a);
                iv.setImageResource(2131231159);
                LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(a.dpToPx(18), a.dpToPx(18));
                ivLp.setMarginEnd(a.dpToPx(8));
                headerRow.addView(iv, ivLp);
            } else {
                // 侧边竖线指示条。
                View bar = new View(a);
                // Bar colour: one shared colour for the dispute and lawyer sections, one for the
                // law section, and a third for background.
                int barColor = title.contains("争议") || title.contains("律师") ? ColorResolver.getColor(a, 2131099673) : title.contains("法条") ? ColorResolver.getColor(a, 2131100454) : ColorResolver.getColor(a, 2131100460);
                bar.setBackgroundColor(barColor);
                LinearLayout.LayoutParams barLp = new LinearLayout.LayoutParams(a.dpToPx(4), a.dpToPx(18));
                barLp.setMarginEnd(a.dpToPx(8));
                headerRow.addView(bar, barLp);
            }
            TextView tvHeading = new TextView(a);
            tvHeading.setText(title);
            tvHeading.setTextColor(ColorResolver.getColor(a, isVerdict ? 2131100494 : 2131100491));
            tvHeading.setTextSize(15);
            tvHeading.setTypeface(null, android.graphics.Typeface.BOLD);
            headerRow.addView(tvHeading);
            card.addView(headerRow);
            // 章节无正文时使用默认说明。
            String bodyStr = buf.text.toString().trim();
            if (bodyStr.isEmpty()) {
                if (title.contains("争议"))
                    bodyStr = "本节重点梳理事实争议、法律适用争议和举证责任分配，帮助判断案件能否获得支持。";
                else if (title.contains("裁决") || title.contains("结果"))
                    bodyStr = "裁判结果会结合证据链完整性、双方过错程度和法律规定综合确定。";
                else if (title.contains("法条"))
                    bodyStr = "相关法条需要结合案件事实理解，不能只看单一条文，应同时关注举证责任和裁判规则。";
                else if (title.contains("律师"))
                    bodyStr = "律师建议优先固定证据、明确诉求，并在关键节点及时咨询专业意见。";
                else
                    bodyStr = "案件背景围绕当事人关系、争议发生过程、证据材料和主要诉求展开。";
            }
            if (isVerdict) {
                TextView tvBody = a.createTextView(bodyStr, true);
                LinearLayout.LayoutParams bodyLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bodyLp.topMargin = a.dpToPx(10);
                tvBody.setBackgroundResource(2131230869);
                tvBody.setPadding(a.dpToPx(12), a.dpToPx(10), a.dpToPx(12), a.dpToPx(10));
                card.addView(tvBody, bodyLp);
            } else if (title.contains("争议")) {
                // 争议点按分号拆分为编号列表。
                String[] lines = bodyStr.contains("；") ? bodyStr.split("；") : (bodyStr.contains(";") ? bodyStr.split(";") : bodyStr.trim().isEmpty() ? new String[0] : new String[] { bodyStr.trim() });
                for (int j = 0; j < lines.length; j++) {
                    LinearLayout itemRow = new LinearLayout(a);
                    itemRow.setOrientation(LinearLayout.HORIZONTAL);
                    itemRow.setGravity(android.view.Gravity.TOP);
                    LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The first row sits 10dp below the header, and later rows are 8dp apart.
                    itemLp.topMargin = a.dpToPx(j == 0 ? 10 : 8);
                    itemRow.setLayoutParams(itemLp);
                    TextView tvNum = new TextView(a);
                    tvNum.setText(String.valueOf(j + 1));
                    tvNum.setGravity(android.view.Gravity.CENTER);
                    tvNum.setTextColor(ColorResolver.getColor(a, 2131100467));
                    tvNum.setTextSize(10);
                    tvNum.setTypeface(null, android.graphics.Typeface.BOLD);
                    tvNum.setBackgroundResource(2131231551);
                    LinearLayout.LayoutParams numLp = new LinearLayout.LayoutParams(a.dpToPx(18), a.dpToPx(18));
                    numLp.setMarginEnd(a.dpToPx(8));
                    itemRow.addView(tvNum, numLp);
                    // Zero width with weight 1 lets the text fill the rest of the row beside the
                    // fixed 18dp number badge.
                    itemRow.addView(a.createTextView(lines[j], false), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    card.addView(itemRow);
                }
            } else if (title.contains("法条")) {
                // 法条按空行或句号拆分，逐条展示。
                String[] items = bodyStr.split("\\n\\n|。");
                boolean hasItem = false;
                for (String item : items) {
                    item = item.trim();
                    if (item.isEmpty())
                        continue;
                    if (!item.endsWith("。"))
                        item += "。";
                    TextView tvItem = a.createTextView(item, false);
                    tvItem.setBackgroundResource(2131230854);
                    tvItem.setPadding(a.dpToPx(12), a.dpToPx(10), a.dpToPx(12), a.dpToPx(10));
                    LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    itemLp.topMargin = a.dpToPx(10);
                    card.addView(tvItem, itemLp);
                    hasItem = true;
                }
                // Reached when every piece is empty after trimming, for example a body made only
                // of 。. The raw body is then shown as plain text.
                if (!hasItem) {
                    TextView tvDefault = a.createTextView(bodyStr, false);
                    LinearLayout.LayoutParams defLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    defLp.topMargin = a.dpToPx(10);
                    card.addView(tvDefault, defLp);
                }
            } else {
                TextView tvDefault = a.createTextView(bodyStr, false);
                LinearLayout.LayoutParams defLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                defLp.topMargin = a.dpToPx(10);
                card.addView(tvDefault, defLp);
            }
            // Images follow the text in block order, each 150dp high and centre-cropped. A caption
            // row is added only when the caption is not empty.
            for (int img = 0; img < buf.images.length(); img++) {
                org.json.JSONObject imgObj = buf.images.optJSONObject(img);
                if (imgObj == null)
                    continue;
                ImageView iv = new ImageView(a);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, a.dpToPx(150));
                ivLp.topMargin = a.dpToPx(10);
                card.addView(iv, ivLp);
                ImageLoader.load(iv, imgObj.optString("url"));
                String caption = imgObj.optString("caption");
                if (!caption.isEmpty()) {
                    TextView tvCap = new TextView(a);
                    tvCap.setText(caption);
                    tvCap.setGravity(android.view.Gravity.CENTER);
                    tvCap.setTextColor(ColorResolver.getColor(a, 2131100493));
                    tvCap.setTextSize(11);
                    card.addView(tvCap);
                }
            }
            // The card is attached only after it is fully built.
            sectionsContainer.addView(card);
        }
        // -------------------- 收尾工作 --------------------
        // 视频处理
        String videoUrl = "";
        // Uses only the first video block across all blocks, whichever section it falls in.
        for (int i = 0; i < blocks.length(); i++) {
            org.json.JSONObject blk = blocks.optJSONObject(i);
            if (blk != null && "video".equals(blk.optString("type"))) {
                videoUrl = blk.optString("url");
                break;
            }
        }
        // Clears every pending callback and message on the activity's handler before the old
        // player is released, so a re-render starts with nothing queued.
        a.handler.removeCallbacksAndMessages(null);
        // Any earlier player is released and cleared even when the new response has no video.
        if (a.player != null) {
            a.player.release();
            a.player = null;
        }
        // optString never gives null here, so emptiness decides. A video block with no url leaves
        // the string empty, and no player is created.
        if (videoUrl != null && !videoUrl.isEmpty()) {
            // Resets both the stored and the applied aspect ratio to 0 before the new media loads.
            a.videoAspectRatio = 0f;
            a.stretchLayout.setVideoAspectRatio(0f);
            a.player = new ExoPlayer.Builder(a).build();
            ((PlayerView) a.findViewById(2131362043)).setPlayer(a.player);
            a.player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)));
            // The listener is added before prepare, so it receives the state changes that prepare
            // triggers.
            a.player.addListener(new PlaybackStateListener(a));
            a.player.prepare();
            // Playback starts on its own once the player is ready, and the controls are then
            // shown.
            a.player.setPlayWhenReady(true);
            a.showControls();
        }
    }

    @Override
    public final void onError(String msg) {
        com.fenlarex.legal.ui.casestudy.CaseDetailActivity a = this.activity;
        // Only the detail request reports errors, as a short toast with the raw message.
        // Like-request failures are dropped.
        switch (action) {
            case 0:
                android.widget.Toast.makeText(a, msg, android.widget.Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }

    }
}

/*
 * Binds each CommentBean to a review row showing the avatar, star rating, name, date, text and
 * joined tags. It also shows either the existing reply or a reply button. The reply button is
 * registered for child clicks, so the host screen gets those clicks, with the row position,
 * through the adapter's child-click listener.
 */
package com.quatenor.consulting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenor.consulting.R;
import com.quatenor.consulting.entity.CommentBean;
import com.quatenor.consulting.utils.DateUtils;
import com.quatenor.consulting.utils.ImageUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageUtils.setCircleImage(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.iv_photo));
        helper.<RatingBar>getView(R.id.ratingbar).setRating(item.getStar());
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_time, DateUtils.longToString(item.getEvaluate_time(), "yyyy-MM-dd"))
                .setText(R.id.tv_content, item.getContent());
        // Tags are joined with "|"; a null or empty tag list gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        if (item.getTags() != null) {
            for (int i = 0; i < item.getTags().size(); i++) {
                if (i > 0) {
                    stringBuffer.append("|");
                }
                stringBuffer.append(item.getTags().get(i).getValue());
            }
        }
        // In this helper setGone(id, true) makes the view visible, so the tag line shows only when
        // at least one tag was joined.
        helper.setText(R.id.tv_tags, stringBuffer.toString())
                .setGone(R.id.tv_tags, stringBuffer.length() > 0);
        // A row without a reply hides the reply text and shows the reply button; a row with a
        // reply shows the prefixed reply and hides the button.
        if (TextUtils.isEmpty(item.getEval_back())) {
            helper.setGone(R.id.tv_back, false)
                    .setGone(R.id.tv_replay, true);
        } else {
            helper.setText(R.id.tv_back, "我的回复：" + item.getEval_back())
                    .setGone(R.id.tv_back, true)
                    .setGone(R.id.tv_replay, false);
        }
        // Registered on every row, but on rows that already have a reply the button is gone, so
        // clicks can only come from rows without one.
        helper.addOnClickListener(R.id.tv_replay);
    }
}

/*
 * Receives a tapped topic span's view and its topic model on click.
 */
package com.sp.provider.view.richtext.listener;

import android.view.View;

import com.sp.provider.view.richtext.model.TopicModel;

public interface SpanTopicCallBack {

    void onClick(View v, TopicModel topicModel);

}

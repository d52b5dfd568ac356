package com.sp.provider.view.richtext.model;

/**
 * A "#topic" put into a post; the id only keeps two uses of one name apart.
 */
public class TopicModel {
    private String topicName;
    private String topicId;

    public TopicModel(String topicName, String topicId) {
        this.topicName = topicName;
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicId() {
        return topicId;
    }
}

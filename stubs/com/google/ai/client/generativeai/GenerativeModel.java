// Stand-in for Google's generative AI client com.google.ai.client.generativeai.GenerativeModel
// (library not served; the real one calls Google's model service with the API key). It only keeps its
// name and opens chats; see Chat for what the stand-in answers.
package com.google.ai.client.generativeai;

public class GenerativeModel {
    private final String modelName;

    public GenerativeModel(String modelName, String apiKey) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    public Chat startChat() {
        return new Chat(this);
    }
}

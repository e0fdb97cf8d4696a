// Stand-in for Google's generative AI client
// com.google.ai.client.generativeai.type.GenerateContentResponse (library not served): the text of a
// reply.
package com.google.ai.client.generativeai.type;

public class GenerateContentResponse {
    private final String text;

    public GenerateContentResponse(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

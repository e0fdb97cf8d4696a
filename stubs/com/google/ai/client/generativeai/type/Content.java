// Stand-in for Google's generative AI client com.google.ai.client.generativeai.type.Content (library
// not served): one message of a chat, its role and its parts (texts and images).
package com.google.ai.client.generativeai.type;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Content {
    private final String role;
    private final List<Object> parts;

    private Content(String role, List<Object> parts) {
        this.role = role;
        this.parts = Collections.unmodifiableList(parts);
    }

    public String getRole() {
        return role;
    }

    /** Each part is a String or a Bitmap. */
    public List<Object> getParts() {
        return parts;
    }

    public static class Builder {
        private String role = "user";
        private final List<Object> parts = new ArrayList<>();

        public void setRole(String role) {
            this.role = role;
        }

        public Builder addText(String text) {
            parts.add(text);
            return this;
        }

        public Builder addImage(Bitmap image) {
            parts.add(image);
            return this;
        }

        public Builder text(String text) {
            return addText(text);
        }

        public Builder image(Bitmap image) {
            return addImage(image);
        }

        public Content build() {
            return new Content(role, new ArrayList<>(parts));
        }
    }
}

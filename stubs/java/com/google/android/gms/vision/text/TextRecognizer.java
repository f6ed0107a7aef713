// Stand-in for Google Mobile Vision's on-device TextRecognizer: reads a frame's text as one TextBlock per
// non-empty line.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public class TextRecognizer extends Detector<TextBlock> {

    private TextRecognizer() {
    }

    /**
     * In this stub a frame is plain text, not an image: each trimmed, non-blank line becomes one
     * block, keyed 0, 1, 2 in line order.
     */
    @Override
    protected SparseArray<TextBlock> detect(String sceneText) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        for (String line : sceneText.split("\\r?\\n")) {
            String text = line.trim();
            if (!text.isEmpty()) {
                blocks.put(blocks.size(), new TextBlock(text));
            }
        }
        return blocks;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}

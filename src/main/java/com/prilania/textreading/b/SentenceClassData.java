/*
 * Gives out the sentence categories by delegating to AssetData, which fixes them in code.
 */
package com.prilania.textreading.b;

import java.util.List;

public class SentenceClassData {
    /** The sentence categories, as the data source names them. */
    public static List<String> getClasses() {
        return AssetData.sentenceClasses();
    }
}

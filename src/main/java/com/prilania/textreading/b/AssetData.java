/*
 * Reads the bundled tab-separated text files from the app's assets and turns the rows of one
 * category into sentence or digest entities. Both public readers go through rows, which opens the
 * file, scans every line and keeps those whose first column equals the category, so each call
 * rereads the whole file. The category lists are fixed in code. A category that appears in no row
 * gives an empty list.
 */
package com.prilania.textreading.b;

import android.content.Context;

import com.prilania.textreading.entitys.DigestClassesEntity;
import com.prilania.textreading.entitys.DigestEntity;
import com.prilania.textreading.entitys.SentenceEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bundled data: sentence.txt rows are "category, text, picture" and digest.txt rows are
 * "category, title, picture, sentences joined by |", tab-separated; pictures lie beside them in assets.
 */
public class AssetData {
    private static final String ASSETS = "file:///android_asset/";

    /** The sentence categories. */
    public static List<String> sentenceClasses() {
        return Arrays.asList("经典", "励志", "爱情", "友情", "人生", "青春");
    }

    /** The digest categories. */
    public static List<DigestClassesEntity> digestClasses() {
        return Arrays.asList(new DigestClassesEntity("美文"), new DigestClassesEntity("书摘"));
    }

    /** The digests of a category. */
    public static List<DigestEntity> digests(Context context, String classes) {
        List<DigestEntity> list = new ArrayList<>();
        for (String[] row : rows(context, "digest.txt", classes)) {
            DigestEntity entity = new DigestEntity();
            entity.setClasses(classes);
            entity.setTitle(row[1]);
            entity.setPicture(ASSETS + row[2]);
            // The bar is escaped because split takes a regex. "x|y|" gives [x, y], since trailing
            // empty parts are dropped. The list that comes back is fixed-size.
            entity.setStrList(Arrays.asList(row[3].split("\\|")));
            list.add(entity);
        }
        return list;
    }

    /** The sentences of a category. */
    public static List<SentenceEntity> sentences(Context context, String key) {
        List<SentenceEntity> list = new ArrayList<>();
        for (String[] row : rows(context, "sentence.txt", key)) {
            SentenceEntity entity = new SentenceEntity();
            entity.setClasses(key);
            entity.setContent(row[1]);
            entity.setPicture(ASSETS + row[2]);
            list.add(entity);
        }
        return list;
    }

    /**
     * Sentence rows need at least three columns and digest rows four, or the readers index past
     * the end of the row.
     */
    private static List<String[]> rows(Context context, String file, String classes) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] row = line.split("\t");
                // Matching is exact and case-sensitive, and only the first column is compared.
                if (row[0].equals(classes)) rows.add(row);
            }
        } catch (IOException e) {
            // A failed read reaches the caller as an unchecked exception, not as an empty list.
            throw new UncheckedIOException(e);
        }
        return rows;
    }
}

/*
 * Tab two: lists a chosen category's digests and opens the full digest list of that category. A
 * category asked for before the view exists is stored and loaded in onViewCreated, so the request
 * order does not matter.
 */
package com.prilania.textreading.ui.mime.main.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.prilania.textreading.ui.adapter.DigestAdapter;
import com.prilania.textreading.ui.mime.digest.DigestAlbumListActivity;

/**
 * Tab two: a category's digests, with the way into that category's digest list. A category asked for before the
 * page has its view is listed once it has.
 */
public class TwoMainFragment extends Fragment {
    private DigestAdapter digestAdapter;
    private String digestClasses;

    public TwoMainFragment() {
        super(R.layout.fragment_two_main);
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // -1 picks DigestAdapter's default item layout, and taps keep its default of opening the
        // album.
        digestAdapter = new DigestAdapter(getContext(), null, -1, 1);
        RecyclerView rvDigest = view.findViewById(R.id.rv_digest);
        rvDigest.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDigest.setAdapter(digestAdapter);
        view.findViewById(R.id.tv_more_digest).setOnClickListener(v -> {
            // Taps are ignored until some category has been chosen, since the list screen needs
            // one.
            if (digestClasses != null) {
                startActivity(new Intent(getContext(), DigestAlbumListActivity.class).putExtra("classes", digestClasses));
            }
        });
        // Loads a category asked for before the view existed.
        if (digestClasses != null) getDigestData(digestClasses);
    }

    public void getDigestData(String classes) {
        // Stored first, so a call before the view exists is replayed in onViewCreated, and the
        // "more" link uses the latest category.
        digestClasses = classes;
        if (digestAdapter != null) digestAdapter.showClasses(classes);
    }
}

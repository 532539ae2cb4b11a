/*
 * Tab one: lists a chosen category's sentences and a chosen category's digests, and links to the
 * full sentence category screen. Categories can be asked for before the view exists. Each getter
 * stores the category, and onViewCreated replays it once the adapters are built, so the request
 * order does not matter. Sentence taps open the detail screen, and digest taps use DigestAdapter's
 * default.
 */
package com.prilania.textreading.ui.mime.main.fra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.prilania.textreading.dao.DatabaseManager;
import com.prilania.textreading.ui.adapter.DigestAdapter;
import com.prilania.textreading.ui.adapter.SentenceAdapter;
import com.prilania.textreading.ui.mime.sentence.SentenceClassesActivity;
import com.prilania.textreading.ui.mime.sentence.SentenceDetailActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Tab one: a category's sentences, with the way into all sentence categories, and a category's digests. A category
 * asked for before the page has its view is listed once it has.
 */
public class OneMainFragment extends Fragment {
    private SentenceAdapter sentenceAdapter;
    private DigestAdapter digestAdapter;
    private String sentenceClasses;
    private String digestClasses;

    public OneMainFragment() {
        super(R.layout.fragment_one_main);
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts with no data. The list fills when a category is loaded.
        sentenceAdapter = new SentenceAdapter(getContext(), null, R.layout.layout_sentence_item);
        // The tapped sentence is passed whole as the Serializable "data" extra.
        sentenceAdapter.setOnItemClickLitener((itemView, position, data) ->
                startActivity(new Intent(getContext(), SentenceDetailActivity.class).putExtra("data", data)));
        // -1 picks DigestAdapter's default item layout. Taps keep its default of opening the
        // album.
        digestAdapter = new DigestAdapter(getContext(), null, -1, 1);
        RecyclerView rvSentence = view.findViewById(R.id.rv_sentence);
        rvSentence.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSentence.setAdapter(sentenceAdapter);
        RecyclerView rvDigest = view.findViewById(R.id.rv_digest);
        rvDigest.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDigest.setAdapter(digestAdapter);
        view.findViewById(R.id.tv_more_sentence).setOnClickListener(v ->
                startActivity(new Intent(getContext(), SentenceClassesActivity.class)));
        // Replays the categories asked for before the view existed. Example: getSentenceData("A")
        // before onViewCreated only stores "A", and this line then loads it.
        if (sentenceClasses != null) getSentenceData(sentenceClasses);
        if (digestClasses != null) getDigestData(digestClasses);
    }

    public void getSentenceData(String classes) {
        // Stored first, so a call before the view exists is not lost.
        sentenceClasses = classes;
        // A null adapter means the view is not built yet. onViewCreated loads the stored category
        // later.
        if (sentenceAdapter == null) return;
        // The application context keeps the background query from holding the fragment's activity.
        Context context = requireContext().getApplicationContext();
        Observable.fromCallable(() -> DatabaseManager.getInstance(context).getSentenceEntityDao().findByClasses(classes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sentenceAdapter::addAllAndClear, Throwable::printStackTrace);
    }

    public void getDigestData(String classes) {
        // Same order as for sentences: store first, then load only if the adapter exists.
        digestClasses = classes;
        if (digestAdapter != null) digestAdapter.showClasses(classes);
    }
}

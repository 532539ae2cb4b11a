/*
 * A list adapter for digests whose taps open the digest's album unless the caller replaces the
 * listener. showClasses queries the database off the main thread and hands the rows to the list on
 * the main thread. Each row shows a cover loaded by Glide, the title and a count of its sentences.
 */
package com.prilania.textreading.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxdyanshenge.tsdwsdagcd.R;
import com.prilania.textreading.dao.DatabaseManager;
import com.prilania.textreading.entitys.DigestEntity;
import com.prilania.textreading.ui.mime.digest.DigestAlbumActivity;
import com.viterbi.common.base.BaseRecylerAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.List;

/**
 * The digests: cover, title and sentence count. A layout id of -1 takes the adapter's own item layout; a tap opens
 * the digest's album unless the caller sets another click listener.
 */
public class DigestAdapter extends BaseRecylerAdapter<DigestEntity> {

    /** The type names the caller's item style; the app has one style, so it changes nothing. */
    public DigestAdapter(Context context, List<DigestEntity> list, int layoutId, int type) {
        // -1 means "use the default digest item layout", and any other value is used as the item
        // layout id.
        super(context, list, layoutId == -1 ? R.layout.layout_digest_item : layoutId);
        // The tapped entity travels whole as the Serializable "data" extra. The context must be
        // able to start an activity, as an activity does.
        setOnItemClickLitener((view, position, data) -> {
            Intent intent = new Intent(context, DigestAlbumActivity.class);
            intent.putExtra("data", data);
            context.startActivity(intent);
        });
    }

    /** Lists the category's digests, read off the main thread. */
    public void showClasses(String classes) {
        // The query runs on an io thread because Room refuses main-thread queries by default.
        // Results go to addAllAndClear on the main thread, and a failure is only printed.
        Observable.fromCallable(() -> DatabaseManager.getInstance(context).getDigestEntityDao().findByClasses(classes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addAllAndClear, Throwable::printStackTrace);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, DigestEntity data) {
        Glide.with(context).load(data.getPicture()).into(holder.<ImageView>getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, data.getTitle());
        // A digest of 3 sentences shows "共3条摘录". MessageFormat groups large numbers, so 1234 shows
        // as "1,234".
        holder.setText(R.id.tv_number, MessageFormat.format("共{0}条摘录", data.getStrList().size()));
    }
}

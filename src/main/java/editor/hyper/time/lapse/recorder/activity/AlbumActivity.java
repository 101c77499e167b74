/*
 * Lists the device's videos from MediaStore in a four-column grid and offers a slide-out list of
 * albums grouped by folder (bucket) name. onCreate binds the views and attaches click listeners
 * that receive this activity. onResume decides whether the banner shows, based on purchases and
 * remote config; then, until a query returns rows, it loads the videos and builds both entry lists
 * and the album counts. addAnim toggles the album list by flipping arrowDirection.
 */
package editor.hyper.time.lapse.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import editor.hyper.time.lapse.recorder.App;
import editor.hyper.time.lapse.recorder.R;

import app.activity.callback.PhotoClickListener;
import app.activity.callback.AlbumClickListener;
import app.ui.adapter.AlbumAdapter;
import app.ui.adapter.PhonePhotoAdapter;
import prefs.PrefsManager;
import model.SortableEntry;
import model.Tally;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends Activity {
    /**
     * Set only after a query that returns rows, so a null or empty cursor makes every resume query
     * again.
     */
    public boolean albumsLoaded;
    /**
     * Holds -1 or 1: the sign for the next arrow scale and list slide, flipped after each addAnim
     * call.
     */
    public int arrowDirection = -1;
    public List<SortableEntry> displayedPhotos = new ArrayList<>();

    @BindView(R.id.adsView)
    public AdView mAdView;

    @BindView(R.id.gv_photo)
    public GridView mGvPhoto;

    @BindView(R.id.imgv_arrow)
    public ImageView mImgvArrow;

    @BindView(R.id.lv_album_list)
    public ListView mLvAlbumList;

    @BindView(R.id.tv_album_name)
    public TextView mTvAlbumName;

    @BindView(R.id.tv_back)
    public TextView mTvBack;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    public PhonePhotoAdapter photoAdapter;
    public List<SortableEntry> photos = new ArrayList<>();
    public FirebaseRemoteConfig remoteConfig;
    public PrefsManager skuManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        this.skuManager = PrefsManager.getInstance();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/FunctionPro-Medium.otf");
        this.mTvTitle.setTypeface(typeface);
        this.mTvBack.setTypeface(typeface);
        this.mTvAlbumName.setTypeface(typeface);
        this.albumsLoaded = false;
        // Looks up views that ButterKnife already bound, using the same ids.
        this.mGvPhoto = (GridView) findViewById(R.id.gv_photo);
        this.mLvAlbumList = (ListView) findViewById(R.id.lv_album_list);
        this.mTvAlbumName = (TextView) findViewById(R.id.tv_album_name);
        this.mTvAlbumName.setText("ALBUM");
        this.mImgvArrow = (ImageView) findViewById(R.id.imgv_arrow);
        this.mGvPhoto.setOnItemClickListener(new PhotoClickListener(this));
        this.mLvAlbumList.setOnItemClickListener(new AlbumClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either purchase hides the banner without reading remote config.
        if (this.skuManager.isUnlocked("sku_unlock_ads") || this.skuManager.isUnlocked("sku_unlock_all")) {
            this.mAdView.setVisibility(View.GONE);
        } else {
            if (this.remoteConfig == null) {
                this.remoteConfig = FirebaseRemoteConfig.getInstance();
            }
            // Only the exact value "0" hides the banner; an empty or any other value loads an ad.
            if (this.remoteConfig.getString("show_banner_ads").equals("0")) {
                this.mAdView.setVisibility(View.GONE);
            } else {
                this.mAdView.setVisibility(View.VISIBLE);
                this.mAdView.loadAd(new AdRequest.Builder().build());
                this.mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
            }
        }
        if (!this.albumsLoaded) {
            Context context = App.context;
            List<SortableEntry> entries = new ArrayList<>();
            List<Tally> albums = new ArrayList<>();
            // Index 0 starts at count 0, and its label is the first album name shown.
            albums.add(new Tally(context.getString(R.string.album_list_all_photos), 0));
            // Queries all external videos except those whose MIME type matches the one mapped to
            // the "mov" extension, newest first by datetaken.
            String[] projection = {"bucket_display_name", "_data", "_id"};
            String[] selectionArgs = {MimeTypeMap.getSingleton().getMimeTypeFromExtension("mov")};
            Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "mime_type!=?", selectionArgs, "datetaken DESC");
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    int bucketColumn = cursor.getColumnIndex("bucket_display_name");
                    int dataColumn = cursor.getColumnIndex("_data");
                    int idColumn = cursor.getColumnIndex("_id");
                    do {
                        String bucketName = cursor.getString(bucketColumn);
                        String path = cursor.getString(dataColumn);
                        String id = cursor.getString(idColumn);
                        // title holds the folder name and subtitle the file path.
                        SortableEntry sortableEntry = new SortableEntry();
                        sortableEntry.title = bucketName;
                        sortableEntry.subtitle = path;
                        Integer.valueOf(id).intValue();
                        int albumIndex = -1;
                        int index = 1;
                        // Linear search by name, past the "all" entry at index 0.
                        while (true) {
                            if (index >= albums.size()) {
                                break;
                            } else if (albums.get(index).label.equals(bucketName)) {
                                albumIndex = index;
                                break;
                            } else {
                                index++;
                            }
                        }
                        // A new folder starts at a count of 1 for this row. Rows from Camera,
                        // Camera and Download give All 3, Camera 2 and Download 1, in first-seen
                        // order.
                        if (albumIndex < 0) {
                            albums.add(new Tally(bucketName, 1));
                        } else {
                            albums.get(albumIndex).count++;
                        }
                        // the first entry counts every item
                        albums.get(0).count++;
                        entries.add(sortableEntry);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                Point point = new Point();
                getWindowManager().getDefaultDisplay().getSize(point);
                // Four columns: a screen 1080 px wide gives (1080 - 3) / 4 = 269 px per column,
                // rounded down.
                int columnWidth = (point.x - 3) / 4;
                // Clearing first keeps a repeated load from doubling the lists; both lists get the
                // same entries.
                this.photos.clear();
                this.displayedPhotos.clear();
                this.photos.addAll(entries);
                this.displayedPhotos.addAll(entries);
                this.photoAdapter = new PhonePhotoAdapter(getApplicationContext(), R.layout.item_photo, this.displayedPhotos, columnWidth);
                this.mGvPhoto.setColumnWidth(columnWidth);
                this.mGvPhoto.setAdapter(this.photoAdapter);
                this.mTvAlbumName.setText(albums.get(0).label);
                // With fewer than seven albums the list is sized to fit them all; from seven on it
                // is capped at the max height. With an item height of 60 px and 3 albums the
                // height is 180 px.
                int dimension = albums.size() < 7 ? albums.size() * ((int) getResources().getDimension(R.dimen.album_info_item_height)) : (int) getResources().getDimension(R.dimen.album_info_list_max_height);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mLvAlbumList.getLayoutParams();
                layoutParams.height = dimension;
                // The bottom margin is set to minus that height; addAnim later translates the list
                // by its measured height.
                layoutParams.bottomMargin = -dimension;
                this.mLvAlbumList.setAdapter(new AlbumAdapter(App.context, R.layout.item_album_info_list, albums));
                this.albumsLoaded = true;
            } else if (cursor != null) {
                cursor.close();
            }
        }
        // INVISIBLE: the list keeps its layout height, which addAnim needs for the slide
        // distance.
        this.mLvAlbumList.setVisibility(View.INVISIBLE);
    }

    /**
     * translationY is absolute, not cumulative, so with a list 180 px high the calls alternate the
     * target between -180 and 180. The arrow's scaleY flips between -1 and 1 in step, and
     * ViewPropertyAnimator starts these animations on its own on the next frame.
     */
    public void addAnim(View view) {
        this.mLvAlbumList.setVisibility(View.VISIBLE);
        this.mImgvArrow.animate().scaleY(this.arrowDirection).start();
        this.mLvAlbumList.animate().translationY(this.mLvAlbumList.getHeight() * this.arrowDirection).withLayer();
        this.arrowDirection *= -1;
    }

    public void onNavMenu(View view) {
        // Only the view with id ll_back closes the screen; other views do nothing.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}

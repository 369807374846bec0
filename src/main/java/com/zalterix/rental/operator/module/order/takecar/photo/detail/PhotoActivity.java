/*
 * Shows one image full screen for zooming. startPreview passes the URL as the "PARAMS" extra,
 * initUI reads it back and Glide loads it into the PhotoView, and a tap on the photo closes the
 * screen with a fade-out. No presenter is created.
 */
package com.zalterix.rental.operator.module.order.takecar.photo.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.operator.R;
import com.torvato.mvp.MvpPresenter;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoActivity extends AppBaseActivity {


    @BindView(R.id.photoView)
    PhotoView mPhotoView;

    @Override
    public int getContentViewId() {
        return R.layout.acitvity_photo;
    }

    public static void startPreview(Context context, String imgUrl) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra("PARAMS", imgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initUI(View view) {

        String url = getIntent().getStringExtra("PARAMS");
        // CENTER shows the image at its own size instead of scaling it to fit the view.
        mPhotoView.setScaleType(ImageView.ScaleType.CENTER);
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
                // Replaces the default exit transition: no animation for the screen being
                // revealed, a fade-out for this one.
                overridePendingTransition(0, android.R.anim.fade_out);
            }
        });


        // dontAnimate makes Glide set the image without its transition animation.
        com.bumptech.glide.Glide.with(this)
                .load(url)
                .dontAnimate()
                .into(mPhotoView);


    }


    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }
}

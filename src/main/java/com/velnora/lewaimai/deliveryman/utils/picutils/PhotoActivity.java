/*
 * The image list is filled once in onCreate before the adapter is set, and the pager adapter reads
 * that list directly; the ViewPager creates and destroys pages as the user swipes.
 */
package com.velnora.lewaimai.deliveryman.utils.picutils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.deliveryman.databinding.ActivityPhotoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows images full screen, one page each, to swipe through. The intent carries "imgs", the image
 * URLs as a JSON array string, and "ID", the index of the image to open on. It returns no result.
 */
public class PhotoActivity extends Activity {

    private ActivityPhotoBinding binding;
    /**
     * Starts empty, so a missing "imgs" extra gives a pager with no pages.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String imgs = getIntent().getStringExtra("imgs");
        if (imgs != null) {
            // fastjson turns the string into a list of URL strings; e.g. a three-element array
            // yields three pages.
            imageUrls = JSON.parseArray(imgs, String.class);
        }
        // Defaults to the first image when "ID" is absent.
        int startIndex = getIntent().getIntExtra("ID", 0);

        // Only viewing is offered here, so there is nothing to delete.
        binding.photoBtDel.setVisibility(View.GONE);
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        // Both buttons only close the screen.
        binding.photoBtEnter.setOnClickListener(closeListener);
        binding.photoBtExit.setOnClickListener(closeListener);

        binding.viewpager.setAdapter(new PhotoPagerAdapter());
        // Must follow setAdapter, since the pager needs the page count to move to the requested
        // index.
        binding.viewpager.setCurrentItem(startIndex);
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own ImageView, so an identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is built for every page the pager instantiates; views are not reused
            // between positions.
            ImageView imageView = new ImageView(PhotoActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Picasso loads the URL in the background and fills the view when it is done.
            Picasso.with(PhotoActivity.this).load(imageUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView((View) object);
        }
    }
}

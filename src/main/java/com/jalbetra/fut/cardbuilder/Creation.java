/*
 * Lists the PNG cards in the saved-cards folder, newest first, and shows either an empty-state
 * alert or the "my creations" heading. Each grid cell decodes its card file into a row image. The
 * banner is shown again on every resume through the same AdmobAds object.
 */
package com.jalbetra.fut.cardbuilder;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbetra.fut.cardbuilder.ads.AdmobAds;
import com.jalbetra.fut.cardbuilder.databinding.CreationBinding;
import com.jalbetra.fut.cardbuilder.databinding.RowcrBinding;

import java.io.File;
import java.util.Arrays;

/**
 * "My creations": the saved cards, newest first, each opening large when tapped.
 */
public class Creation extends AppCompatActivity {

    CreationBinding binding;
    AdmobAds ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before the content view is set, so this line has to
        // come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = CreationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ads = new AdmobAds(this, binding.adView);
        binding.back.setOnClickListener(v -> finish());

        // The listing happens on the main thread within this same call, so the progress view is
        // shown and hidden before the first frame is drawn.
        binding.prgLoading.setVisibility(View.VISIBLE);
        File[] cards = Ccreator.getSavedCardsDir(this).listFiles((dir, name) -> name.endsWith(".png"));
        // listFiles returns null when the folder cannot be read; an empty array lets the code
        // below treat that case as "no cards".
        if (cards == null) cards = new File[0];
        // The comparison is reversed to put the newest first: files modified at 2,000,000 and
        // 1,000,000 ms come out in that order.
        Arrays.sort(cards, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        binding.prgLoading.setVisibility(View.GONE);

        if (cards.length == 0) {
            binding.alert.setVisibility(View.VISIBLE);
            binding.txt.setText(R.string.no_creations);
        } else {
            binding.alert.setVisibility(View.GONE);
            binding.txt.setText(R.string.my_creations);
        }
        binding.lvlgrid.setAdapter(new ArrayAdapter<File>(this, 0, cards) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated and the full PNG is decoded on every call; convertView is
                // not reused.
                RowcrBinding row = RowcrBinding.inflate(getLayoutInflater(), parent, false);
                row.img.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
                return row.getRoot();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ads.ShowBanner();
    }
}

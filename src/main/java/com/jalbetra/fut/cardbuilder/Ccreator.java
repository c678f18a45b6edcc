package com.jalbetra.fut.cardbuilder;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.tabs.TabLayout;
import com.jalbetra.fut.cardbuilder.ads.AdmobAds;
import com.jalbetra.fut.cardbuilder.databinding.CcreatorBinding;
import com.jalbetra.fut.cardbuilder.databinding.RowcatBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Card screen: the cut-out photo at Main.CropImagePath rides on the card as a sticker, the user
 * types the name, rating and stats on the card and picks its card, club and flag from the strip,
 * then saves the card as a PNG or shares it.
 */
public class Ccreator extends AppCompatActivity {

    /** For each tab (card, club, flag), the array of its pictures. */
    private static final int[] PICTURES = {R.array.cards, R.array.clubs, R.array.flags};
    CcreatorBinding binding;
    AdmobAds ads;
    /** The view on the card that takes the picture tapped in the strip. */
    ImageView target;

    /** The folder of saved cards, which Creation lists. */
    public static File getSavedCardsDir(Context context) {
        // mkdirs runs on every call, so callers can list the folder or write to it at once. Its
        // result isn't checked.
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Cards");
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = CcreatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ads = new AdmobAds(this, binding.adView);

        // decodeFile gives null when the file is missing or can't be decoded. The sticker then
        // stays without a picture, and StickerBtn ignores touches.
        Bitmap photo = BitmapFactory.decodeFile(Main.CropImagePath);
        if (photo != null) {
            binding.stickerView.setBitmap(photo);
        }

        for (String name : getResources().getStringArray(R.array.tabs)) {
            binding.tab.addTab(binding.tab.newTab().setText(name));
        }
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPictures(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab is selected by addTab before the listener exists, so no callback fires for
        // it. This call fills the strip and sets target before the first tap.
        showPictures(0);
        // Strip items are drawable resource ids; the picked one goes to the view of the tab now
        // shown.
        binding.ga.setOnItemClickListener((parent, view, position, id) -> target.setImageResource((Integer) parent.getItemAtPosition(position)));

        binding.save.setOnClickListener(v -> {
            File card = saveCard(getSavedCardsDir(this));
            Toast.makeText(this, card != null ? R.string.saved : R.string.save_failed, Toast.LENGTH_LONG).show();
        });
        binding.share.setOnClickListener(v -> {
            // A shared card goes to the cache folder, not to the saved cards, so Creation never
            // lists it.
            File card = saveCard(getCacheDir());
            if (card == null) {
                Toast.makeText(this, R.string.save_failed, Toast.LENGTH_LONG).show();
                return;
            }
            // The authority, package name plus ".provider", must match the FileProvider in the
            // manifest. The read grant lets the chosen app open the Uri.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", card);
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.share)));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ads.ShowBanner();
    }

    /** Fills the strip with the pictures of a tab: 0 card, 1 club, 2 flag. */
    void showPictures(int tab) {
        // A missing entry yields id 0. The TypedArray is recycled once the ids are copied out.
        TypedArray array = getResources().obtainTypedArray(PICTURES[tab]);
        Integer[] pictures = new Integer[array.length()];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        // The order matches PICTURES and the tab order: card frame, club, flag.
        target = new ImageView[]{binding.Frame1, binding.Clb, binding.Flag}[tab];
        // Layout id 0 is never inflated, because getView builds every row itself.
        binding.ga.setAdapter(new ArrayAdapter<Integer>(this, 0, pictures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RowcatBinding row = RowcatBinding.inflate(getLayoutInflater(), parent, false);
                row.img.setImageResource(getItem(position));
                return row.getRoot();
            }
        });
    }

    /** Draws the card, without the sticker's handle, into a new PNG in dir; null if it fails. */
    File saveCard(File dir) {
        // The handle is hidden before drawing and stays hidden until the sticker is touched again.
        binding.stickerView.setInEdit(false);
        // createBitmap throws when lyt has not been laid out yet and its width or height is 0.
        Bitmap card = Bitmap.createBitmap(binding.lyt.getWidth(), binding.lyt.getHeight(), Bitmap.Config.ARGB_8888);
        binding.lyt.draw(new Canvas(card));
        // Millisecond names make each save a new file; two saves in the same millisecond share one
        // name.
        File file = new File(dir, "card_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Shows one image full screen in a zoomable PhotoView, loading the "imageUrl" extra with Picasso.
 * Without extras no image is requested and the view stays empty. The close button finishes the
 * activity and returns to the previous screen.
 */
package com.mivino.tafa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.mivino.tafa.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

public class ZoomActivity extends AppCompatActivity {

    ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String imageUrl = extras.getString("imageUrl");
            PhotoView photoView = findViewById(R.id.img_display);
            Picasso.get().load(imageUrl).into(photoView);
        }

        backButton = findViewById(R.id.closeIB);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}

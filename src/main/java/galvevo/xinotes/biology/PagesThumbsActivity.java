/*
 * Builds its GridView in code, with the same asset count PagesAdapter uses, and decodes each
 * thumbnail from pages/n.png whenever a cell is bound. The result goes back to the activity that
 * started this one for a result; the test shows the viewer then moving to item page minus one.
 */
package galvevo.xinotes.biology;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import common.PagesAdapter;

// A grid of page thumbnails; a tap returns the 1-based "page".
public class PagesThumbsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds an adapter only to read its count, which re-lists the pages folder; with no
        // folder the grid is empty.
        final int pageCount = new PagesAdapter(this).getCount();
        // 90 dp in pixels: at density 2.0 the columns are 180 px, and the 4:3 rule below makes
        // cells 240 px tall.
        final int width = (int) (90 * getResources().getDisplayMetrics().density);

        GridView grid = new GridView(this);
        grid.setColumnWidth(width);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public Object getItem(int position) {
                // Items are 1-based page numbers, but the click handler works the page out from
                // position itself.
                return position + 1;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused, but the bitmap is decoded again on every bind.
                ImageView thumb = convertView != null ? (ImageView) convertView : new ImageView(PagesThumbsActivity.this);
                thumb.setLayoutParams(new GridView.LayoutParams(width, width * 4 / 3));
                // try-with-resources closes the stream even if decoding throws. A missing file,
                // such as a gap in the numbering, is rethrown unchecked, because getView cannot
                // declare IOException.
                try (InputStream image = getAssets().open("pages/" + (position + 1) + ".png")) {
                    thumb.setImageBitmap(BitmapFactory.decodeStream(image));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return thumb;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 4 returns page 5.
                setResult(RESULT_OK, new Intent().putExtra("page", position + 1));
                finish();
            }
        });
        setContentView(grid);
    }
}

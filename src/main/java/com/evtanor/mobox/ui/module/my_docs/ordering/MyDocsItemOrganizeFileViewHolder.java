/*
 * Binds one file row of the organize list. It shows the item's name and a thumbnail looked up from
 * the item's path, and dims the row when the item reports hidden. The adapter goes to the base
 * class, and update receives the wrapper for the row.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evtanor.mobox.R;
import com.evtanor.mobox.ui.base.ASimpleRecyclerAdapter;
import com.evtanor.mobox.utils.ThumbnailCreator;

public class MyDocsItemOrganizeFileViewHolder extends AMyDocsItemOrderingViewHolder {

    private final ImageView mFileThumbnail;
    private final TextView mFileTitle;
    private final AppCompatImageView mOrderButton;

    public MyDocsItemOrganizeFileViewHolder(ASimpleRecyclerAdapter adapter, View itemView) {
        super(adapter, itemView);
        mFileThumbnail = itemView.findViewById(R.id.fileImage);
        mFileTitle = itemView.findViewById(R.id.fileTitle);
        mOrderButton = itemView.findViewById(R.id.fileOrderButton);
    }

    @Override
    public void update(MyDocsItemViewModel myDocsItem) {
        mFileTitle.setText(myDocsItem.getName());
        // A file's hidden flag comes from its section (see MyDocsItemViewModel.isHidden). So the
        // title, thumbnail and order button all fade to 0.2 alpha while the owning section is
        // hidden, and return to 1 otherwise.
        mFileTitle.setAlpha(myDocsItem.isHidden() ? 0.2f : 1);
        mFileThumbnail.setAlpha(myDocsItem.isHidden() ? 0.2f : 1);
        mOrderButton.setAlpha(myDocsItem.isHidden() ? 0.2f : 1);

        String fileThumbnailPath = ThumbnailCreator.getFileThumbnail(myDocsItem.getPath());
        showThumbnail(fileThumbnailPath);
    }

    /**
     * Prefixes the local path with the file scheme so Picasso loads it as a file URI into the
     * image view.
     */
    private void showThumbnail(String fileThumbnailPath) {
        Picasso.with(itemView.getContext())
                .load("file://" + fileThumbnailPath)
                .into(mFileThumbnail);
    }

}

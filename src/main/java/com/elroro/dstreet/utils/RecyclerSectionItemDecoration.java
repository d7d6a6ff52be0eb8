/*
 * Reserves headerOffset pixels above each adapter position that the callback marks as a section
 * start. In onDrawOver it paints a header into that gap for each visible child whose header text
 * differs from the previous child's, or that starts a section. A single header view is inflated
 * lazily and reused: for each header drawn it gets the text, is measured to the list's width and
 * headerOffset height, laid out, and drawn onto a translated canvas. With sticky set, a header
 * whose computed top is above the list is clamped to y = 0.
 */
package com.elroro.dstreet.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.dstreet.R;

/**
 * Leaves room above every row that starts a section and draws the section's header there, from
 * headerLayout (its TextView list_item_section_text holds the text). With sticky set, the header
 * of the topmost section stays pinned at the top while its rows scroll under it.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {
    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    private final int headerLayout;
    private View headerView;
    private TextView header;

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }

    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, SectionCallback sectionCallback, int headerLayout) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
        this.headerLayout = headerLayout;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A child without an adapter position gets no gap here and is skipped when headers are
        // drawn.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (headerView == null) {
            headerView = LayoutInflater.from(parent.getContext()).inflate(headerLayout, parent, false);
            header = headerView.findViewById(R.id.list_item_section_text);
        }
        // Starting from "" means the first visible child always gets a header, unless its own
        // header text is empty and it does not start a section.
        CharSequence previousHeader = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            CharSequence title = sectionCallback.getSectionHeader(position);
            // The first condition draws the header of a section whose start row has already
            // scrolled away; the second draws a header at every real section start, even when its
            // text repeats.
            if (!previousHeader.equals(title) || sectionCallback.isSection(position)) {
                header.setText(title);
                headerView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY));
                headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
                c.save();
                // headerView's height after layout equals headerOffset. With headerOffset 48 and a
                // child top of 30, top is −18: sticky draws the header at 0, otherwise at −18,
                // partly off screen.
                int top = child.getTop() - headerView.getHeight();
                c.translate(0, sticky ? Math.max(0, top) : top);
                headerView.draw(c);
                c.restore();
                previousHeader = title;
            }
        }
    }
}

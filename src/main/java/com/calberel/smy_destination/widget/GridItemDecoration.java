package com.calberel.smy_destination.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 默认间距
     */
    protected int mSpace = 10;
    /**
     * 是否包含recylerview最外层间距
     **/
    private boolean mIncludeEdge = true;

    public GridItemDecoration(int space) {
        mSpace = space;
    }

    public GridItemDecoration(int space, boolean includeEdge) {
        mSpace = space;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        //说明是gridview
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // 所在列的index
        int column = position % spanCount;
        if (mIncludeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            // 先计算itemview的左边间距
            outRect.left = mSpace - column * mSpace / spanCount;
            // (column + 1) * ((1f / spanCount) * spacing)
            // 再计算itemview的右边间距
            // 例如如果间距为10个像素，有两列
            // 则，第一列 : 左边间距就是 mSpace - 0*(mSpace/2) = mSpace = 10；右边间距就是 1*(mSpace/2) = mspace/2 =5
            // 则，第二列 : 左边间距就是 mSpace - 1*(mSpace/2) = mSpace/2 = 5；右边间距就是 2*(mSpace/2) = mspace = 10
            outRect.right = (column + 1) * mSpace / spanCount;

            // 如果是第一行，那么itemview的顶部设置为 mSpace
            if (position < spanCount) {
                outRect.top = mSpace;
            }
            //设置每个itemview的底部间距为 mSpace
            outRect.bottom = mSpace;
        } else {
            //column * ((1f / spanCount) * spacing)
            // 每一列左边和右边设置不同的间距 使它们的间隔之和刚好等于 mSpace
            outRect.left = column * mSpace / spanCount;
            //spacing - (column + 1) * ((1f /    spanCount) *    spacing)
            outRect.right = mSpace - (column + 1) * mSpace / spanCount;
            //第一行顶部不设置 间距为0
            if (position >= spanCount) {
                outRect.top = mSpace;
            }
        }
    }
}

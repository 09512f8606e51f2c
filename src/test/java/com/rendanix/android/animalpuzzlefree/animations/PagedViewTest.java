package com.rendanix.android.animalpuzzlefree.animations;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Three pages of 100 x 100 pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedViewTest {

	private PagedView mPagedView;
	private List<String> mCalls = new ArrayList<String>();

	@Before
	public void setUp() {
		mPagedView = new PagedView(RuntimeEnvironment.getApplication(), null);
		mPagedView.setOnPageChangeListener(new PagedView.OnPagedViewChangeListener() {
			public void onStartTracking(PagedView view) {
				mCalls.add("start");
			}

			public void onStopTracking(PagedView view) {
				mCalls.add("stop");
			}

			public void onPageChanged(PagedView view, int previousPage, int newPage) {
				mCalls.add(previousPage + ">" + newPage);
			}
		});
		mPagedView.setAdapter(new PagedAdapter() {
			public int getCount() {
				return 3;
			}

			public Object getItem(int position) {
				return null;
			}

			public long getItemId(int position) {
				return 0;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				return new View(parent.getContext());
			}
		});
	}

	private void layout() {
		int size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
		mPagedView.measure(size, size);
		mPagedView.layout(0, 0, 100, 100);
	}

	/**
	 * A finger that starts a drag at fromX, past the touch slop, and moves to toX in the given
	 * milliseconds before it lifts.
	 */
	private void swipe(float fromX, float toX, long lastMove) {
		mPagedView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX + 20, 50, 0));
		mPagedView.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, fromX, 50, 0));
		mPagedView.dispatchTouchEvent(MotionEvent.obtain(0, 1000 + lastMove, MotionEvent.ACTION_MOVE, toX, 50, 0));
		mPagedView.dispatchTouchEvent(MotionEvent.obtain(0, 1000 + lastMove, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void pagesStopAtTheFirstAndTheLast() {
		mPagedView.scrollToPage(5);
		layout();
		assertEquals(200, mPagedView.getScrollX());
		swipe(60, 40, 20);
		assertEquals(200, mPagedView.getScrollX());
		mPagedView.smoothScrollToPage(-1);
		mPagedView.smoothScrollToPage(-1);
		mPagedView.scrollToPage(0);
		swipe(10, 90, 1000);
		assertEquals(0, mPagedView.getScrollX());
		assertEquals("[0>2, start, stop, 2>0, start, stop]", mCalls.toString());
	}

	@Test
	public void releaseSettlesOnTheNearestPageOrTheFlungOne() {
		layout();
		swipe(90, 50, 1000);
		assertEquals("[start, stop]", mCalls.toString());
		mPagedView.scrollToPage(0);
		swipe(90, 30, 1000);
		assertEquals("[start, stop, start, stop, 0>1]", mCalls.toString());
		mCalls.clear();
		mPagedView.scrollToPage(1);
		swipe(60, 40, 20);
		assertEquals("[start, stop, 1>2]", mCalls.toString());
	}
}

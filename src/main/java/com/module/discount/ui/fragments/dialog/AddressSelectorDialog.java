/*
 * Shows a drill-down region picker in a dialog. Each tap asks RegionDataManager to step one level
 * deeper, and the list is refilled with the new node's regions. The return button walks back up
 * and restores the scroll position that was saved on the way down. When a tap cannot go any
 * deeper, the dialog closes and reports three region names to the listener. The manager is created
 * in onCreate and holds the whole navigation state, so onViewCreated depends on it already
 * existing.
 */
package com.module.discount.ui.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.NiceAppCompatDialog;

import com.module.discount.R;
import com.module.discount.data.bean.RegionNode;
import com.module.discount.data.repertory.RegionDataManager;
import com.module.discount.ui.adapters.RegionsAdapter;
import com.module.discount.ui.widget.RichRecyclerView;

/**
 * 地址选择对话
 */
public class AddressSelectorDialog extends NiceAppCompatDialog {
	public RegionDataManager regionManager;
	public RegionsAdapter mAdapter;

	public AppCompatImageButton mBtnReturn;
	public RichRecyclerView mRegionList;

	public AddressSelectedListener mListener;

	public interface AddressSelectedListener {
		void onAddressSelected(String province, String city, String county);
	}

	/**
	 * Builds, wires and shows the dialog under the "address" tag in one call. The listener is kept
	 * in a field, not in the arguments.
	 */
	public static void openSelector(@NonNull AppCompatActivity activity, AddressSelectedListener listener) {
		AddressSelectorDialog dialog = new AddressSelectorDialog();
		dialog.setOnAddressSelectedListener(listener);
		dialog.show(activity.getSupportFragmentManager(), "address");
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		regionManager = new RegionDataManager();
	}

	@Nullable
	@Override
	public View onCreateDialogContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_region_dialog, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		mBtnReturn = view.findViewById(R.id.btn_return);
		mRegionList = view.findViewById(R.id.refresh_recycler);
		// The first page is the manager's top-level list from getRegions().
		mRegionList.setAdapter(mAdapter = new RegionsAdapter(
				getContext(), regionManager.getRegions()));
		mAdapter.setOnItemClickListener((holder, pos) -> {
			// push gets the tapped position and the current vertical scroll offset. A true result
			// means a child level was entered, so the list is refilled, the return button appears
			// and the list jumps to the top. A false result means this tap ends the selection.
			if (regionManager.push(holder.getLayoutPosition(),
					mRegionList.computeVerticalScrollOffset())) {
				mAdapter.replaceAll(regionManager.getCurrentNode().getRegions());
				mBtnReturn.setVisibility(View.VISIBLE);
				// Posted so the scroll runs after the adapter has taken the new items.
				mRegionList.post(() -> mRegionList.scrollToPosition(0));
			} else if (mListener != null) {
				dismissAllowingStateLoss();
				String[] names = regionManager.getNodeNames();
				// Expects getNodeNames to return at least three entries. When mListener is null, a
				// final tap does nothing and the dialog stays open.
				mListener.onAddressSelected(names[0], names[1], names[2]);
			}
		});
		mBtnReturn.setOnClickListener(view1 -> {
			if (regionManager.pop()) {
				RegionNode node = regionManager.getCurrentNode();
				mAdapter.replaceAll(node.getRegions());
				mRegionList.post(() -> {
					int scrollY = mRegionList.computeVerticalScrollOffset();
					// Scrolls by the saved offset minus the current one. For example, a saved 480
					// with a current 0 gives scrollBy(0, 480), which brings the list back to where
					// it was before the push.
					mRegionList.scrollBy(0, node.getScrollOffset() - scrollY);
				});
			}
			// Checked on every press, so the button hides once the manager reports no nodes left,
			// that is, back at the top level.
			if (regionManager.nodeEmpty()) {
				mBtnReturn.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void setOnAddressSelectedListener(AddressSelectedListener listener) {
		mListener = listener;
	}
}

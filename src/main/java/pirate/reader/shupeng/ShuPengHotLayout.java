/*
 * Panel that inflates the hot-tag brick layout and loads its first page of tags as soon as it is
 * constructed. The change button asks HotLoadTask for the next page. The loading flag is set
 * before each task, and the button does nothing while it is true; nothing in this class clears it.
 */
package pirate.reader.shupeng;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import pirate.reader.R;

public class ShuPengHotLayout extends LinearLayout implements View.OnClickListener {
	private Context context;

	// 热门标签表格布局
	BrickView brickView;

	// 当前分页
	int page = 1;
	// 分页大小
	int pageSize = 30;

	// 数据是否正在加载中
	boolean loading;

	View loadingView;

	public ShuPengHotLayout(Context context, AttributeSet attrset) {
		super(context, attrset);
		this.context = context;

		LayoutInflater.from(context).inflate(R.layout.shupeng_tag_brick, this);

		brickView = (BrickView) findViewById(R.id.brick_view);

		loadingView = findViewById(R.id.loading);

		findViewById(R.id.change_cloudbutton).setOnClickListener(this);

		loading = true;
		new HotLoadTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		// page is advanced before the task starts, so the task sees the new page.
		if (v.getId() == R.id.change_cloudbutton && !loading) {
			loading = true;
			page++;
			new HotLoadTask(this).execute();
		}
	}

}

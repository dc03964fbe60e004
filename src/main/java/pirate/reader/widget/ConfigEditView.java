/*
 * A labelled text field that inflates a title and input layout into itself and sets the title text
 * and input hint from its ConfigEditView styleable attributes. getText returns the input's current
 * text, which needs the attribute constructor, since the one-argument constructor inflates
 * nothing.
 */
package pirate.reader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pirate.reader.R;

public class ConfigEditView extends LinearLayout {
	TextView titleView;
	EditText inputView;
	
	public ConfigEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_config_edittext, this);
		
		titleView = (TextView)view.findViewById(R.id.id_config_title);
		inputView = (EditText)view.findViewById(R.id.id_input);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConfigEditView, 0, 0);
		// Styleable index 1 gives the title and index 0 the hint; -1 marks an attribute that was
		// not set.
		int value = a.getResourceId(1, -1);
		if( value != -1) {
			titleView.setText(value);
		}
		
		value = a.getResourceId(0, -1);
		if( value != -1) {
			inputView.setHint(value);
		}

	}

	
	public ConfigEditView(Context context) {
		super(context);
	}

	
	public final String getText() {
		return inputView.getText().toString();
	}
}

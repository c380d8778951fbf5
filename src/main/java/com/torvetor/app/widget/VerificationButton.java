/*
 * A button that counts down on its own label after beginTimer. A background thread posts a number
 * each second to the UI thread and then a reset task that re-enables the button.
 */
package com.torvetor.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

public class VerificationButton extends Button  implements Runnable{
	private boolean isClick;
	/**
	 * Created at construction, so the posted tasks run on the thread that built the view, usually
	 * the UI thread.
	 */
	private Handler handler = new Handler();
	
	public VerificationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
    public void setClick(boolean click){
    	this.isClick = click;
    	
    }
    
    public void beginTimer(){
		// Each call starts a new thread, and overlapping calls interleave their countdowns.
		new Thread(this).start();		
	}

	public void run() {
		// This shows 59 down to 1, one second apart, and posts the reset about 59 seconds after
		// starting.
		for(int i=59; i > 0; i--){
			handler.post(new CountdownTask(this, i));
			SystemClock.sleep(1000);
		}
		handler.post(new ResetButtonTask(this));
	}
	
	public void setBtnInfo(){
		this.setText("获取验证码");
		this.setEnabled(true);
	}
	
	public void reset() {
		this.setText("重新发送");
		this.setEnabled(true);
	}
	
	public interface CustomButtonOnClickListener{
		   void onCodeClick();
	}
}

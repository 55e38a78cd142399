/*
 * Lists the devices held by the ServerHelper singleton in a RecyclerView, using a
 * DeviceListAdapter built with the default mode, and closes the screen when the top-left button is
 * pressed.
 */
package com.pelnomex.QPP.design.device;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;

import java.util.ArrayList;

public class DeviceListActivity extends ConnectConsoleActivity<MemberPresenter>
{

	/**
	 * The only mode value passed in this document; the adapter constructor does not read it.
	 */
	public static final int MODE_DEFAULT = 0;

	@Override
	public final int getContentLayoutId(){
		return R.layout.connect_console_device_list;
	}

	@Override
	public final @NonNull String getTitleText(){
		return getResources().getString(R.string.connect_device_string);
	}

	@Override
	public final void onContentCreated(Bundle savedInstanceState){
		super.onContentCreated(savedInstanceState);
		setTabIndex(0);
		RecyclerView listView = findViewById(R.id.list_view);
		// The adapter receives the singleton's device list as it stands when the screen is
		// created.
		ArrayList<Device> devices = ServerHelper.getInstance().devices;
		SimpleListAdapter adapter = new DeviceListAdapter(MODE_DEFAULT);
		adapter.setItems(devices);
		listView.setAdapter(adapter);
	}

	@Override
	public void onTopLeftButtonPressed(View button){
		super.onTopLeftButtonPressed(button);
		finish();
	}
}

/*
 * Binds Device items to RecyclerView rows inflated from the device list item layout, showing each
 * device's type icon, its name and its IP address.
 */
package com.pelnomex.QPP.design.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;

public class DeviceListAdapter extends SimpleListAdapter<Device>{

	public DeviceListAdapter(){
		// always throws
		throw null;
	}

	public DeviceListAdapter(int mode){

	}

	@Override
	@NonNull
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
		// attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
		// is passed only so the row's layout params resolve.
		return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.connect_console_device_list_item, parent, false));
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position){
		// The base class binding runs first, before the row's own fields are filled.
		super.onBindViewHolder(holder,position);
		// Rows created by onCreateViewHolder are always DeviceViewHolder, so this check only skips
		// holders from elsewhere.
		if(holder instanceof DeviceViewHolder){
			DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
			Device item = getItem(position);
			//set data
			viewHolder.iconView.setImageResource(item.getType().getDrawableResource());
			viewHolder.nameView.setText(item.getName());
			viewHolder.ipAddressView.setText(item.getIpAddress());
		}
	}

	/**open搜尋到的連線設備*/
	public final class DeviceViewHolder extends RecyclerView.ViewHolder{

		public final ImageView iconView;
		public final TextView nameView,ipAddressView;

		/**
		 * The three child views are looked up once per holder, so rebinding a recycled row skips
		 * findViewById.
		 */
		public DeviceViewHolder(@NonNull View itemView){
			super(itemView);
			iconView = itemView.findViewById(R.id.iconView);
			nameView = itemView.findViewById(R.id.nameView);
			ipAddressView = itemView.findViewById(R.id.ip_address_textView);
		}

	}
}

/*
 * Lets the signed-in user edit gender, birth year, occupation and education. Creation binds the
 * views, gives three wheel picker dialogs their item lists and listeners, and asks the presenter
 * to refresh the user with ServerHelper's user id. The User passed to showData is kept in the user
 * field, which every click handler and listener reads or changes. Any pick or gender change
 * updates that object and enables Save. Save marks each field that is still unset, and only when
 * all three are set does it send them through UserApi off the main thread, store the user locally
 * on a valid response and hand it to a UserDetailSubscriber.
 */
package com.pelnomex.QPP.design.edit.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.BornYear;
import com.pelnomex.QPP.beans.EductionPicker;
import com.pelnomex.QPP.beans.OccupationPicker;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.BornYearPickerDialog;
import com.pelnomex.QPP.design.alert.dialog.EducationPickerDialog;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.OccupationPickerDialog;
import com.pelnomex.QPP.design.alert.dialog.WheelPickerDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.enums.Education;
import com.pelnomex.QPP.enums.Occupation;
import com.pelnomex.QPP.enums.Sex;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.trade2.ProductPresenter;
import com.pelnomex.QPP.connection.sockets.ServerHelper;

import app.trade.BarterPresenter;
import app.trade.BasePresenter2;
import app.trade.UserDetailSubscriber;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.PersonalInfoInsertUpdateBody;
import com.pelnomex.QPP.database.DataBase;
import com.raltarex.retrofit.DexRetrofit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.callback.DataView;

public class PersonalInfoSettingActivity extends ConnectConsoleActivity<MemberPresenter>
	implements DataView
{
    /**
     * Forwards to the private click handler, which ignores every view until a user has been
     * loaded.
     */
    public static void dispatchSettingClick(PersonalInfoSettingActivity target, View view) {
        target.onClick(view);
    }

	public ChipGroup genderGroup;
	public Chip maleChip, femaleChip;

	public MaterialButton bornYearButton, occupationButton, educationButton;
	public TextView bornYearTipView, occupationTipView, educationTipView, bornYearEmptyView;
	public Button saveButton;

	public BornYearPickerDialog bornYearPicker;
	public OccupationPickerDialog occupationPicker;
	public EducationPickerDialog educationPicker;

	public User user;

	@Override
	public final int getContentLayoutId(){
		return R.layout.connect_console_member_info_setting;
	}

	@Override
	@NonNull
	public final String getTitleText(){
		return getString(R.string.connect_member_data_setting);
	}

	@Override
	public final boolean shouldShowTitle(){
		return true;
	}

	@Override
	public final void onContentCreated(Bundle savedInstanceState){
		super.onContentCreated(savedInstanceState);
		setTabIndex(0);
		genderGroup = findViewById(R.id.genderGroup);
		maleChip = findViewById(R.id.maleChip);
		femaleChip = findViewById(R.id.femaleChip);
		bornYearButton = findViewById(R.id.bornYearButton);
		occupationButton = findViewById(R.id.occupationButton);
		educationButton = findViewById(R.id.educationButton);
		bornYearTipView = findViewById(R.id.bornYearTipView);
		occupationTipView = findViewById(R.id.occupationTipView);
		educationTipView = findViewById(R.id.educationTipView);
		bornYearEmptyView = findViewById(R.id.bornYearEmptyView);
		saveButton = findViewById(R.id.saveButton);
		//initialize
		List<BornYear> bornYears = BornYear.getDisplayBornYears();
		bornYearPicker = new BornYearPickerDialog();
		// Every picker opens at position 0, whatever value the loaded user already has.
		bornYearPicker.selectedPosition = 0;
		bornYearPicker.items = bornYears;
		ArrayList occupations = OccupationPicker.createAll();
		occupationPicker = new OccupationPickerDialog();
		occupationPicker.selectedPosition = 0;
		occupationPicker.items = occupations;
		ArrayList educations = EductionPicker.createPickerList();
		educationPicker = new EducationPickerDialog();
		educationPicker.selectedPosition = 0;
		educationPicker.items = educations;

		genderGroup.setOnCheckedChangeListener(genderCheckListener);
		bornYearButton.setOnClickListener(this::onClick);
		occupationButton.setOnClickListener(this::onClick);
		educationButton.setOnClickListener(this::onClick);
		saveButton.setOnClickListener(this::onClick);

		// The pick listeners do not check user for null; they rely on onClick refusing to open a
		// picker until showData has set user.
		bornYearPicker.listener = bornYearListener;
		occupationPicker.listener = occupationListener;
		educationPicker.listener = educationListener;
		// Until a User reaches showData the user field stays null, so the buttons and gender chips
		// change nothing.
		presenter.refreshUser(ServerHelper.getInstance().getUserId());
	}

	private void onClick(View view){
		DialogShowRequest request;
		if(user == null) return;
		switch(view.getId()){
			case R.id.bornYearButton:
				// Each dialog is shown with its own tag through the activity's support fragment
				// manager.
				request = DialogManager.forFragmentManager(getSupportFragmentManager());
				request.adapter = bornYearPicker;
				request.show("bornYearAdapter");
				break;

			case R.id.occupationButton:
				request = DialogManager.forFragmentManager(getSupportFragmentManager());
				request.adapter = occupationPicker;
				request.show("occupationAdapter");
				break;

			case R.id.educationButton:
				request = DialogManager.forFragmentManager(getSupportFragmentManager());
				request.adapter = educationPicker;
				request.show("educationAdapter");
				break;

			case R.id.saveButton:
				// Each missing field gets a selected button and a visible tip; tips use INVISIBLE
				// rather than GONE, so their space in the layout is kept.
				bornYearButton.setSelected(user.getBornYear().isUnSet());
				bornYearTipView.setVisibility(user.getBornYear().isUnSet()
					? View.VISIBLE
					: View.INVISIBLE);
				occupationButton.setSelected(user.getOccupation() == Occupation.NONE);
				occupationTipView.setVisibility(user.getOccupation() == Occupation.NONE
					? View.VISIBLE
					: View.INVISIBLE);
				educationButton.setSelected(user.getEducation() == Education.NONE);
				educationTipView.setVisibility(user.getEducation() == Education.NONE
					? View.VISIBLE
					: View.INVISIBLE);
				// Example: birth year set, occupation NONE, education set gives only the
				// occupation tip and sends no request.
				if(!user.getBornYear().isUnSet()
					&& user.getOccupation() != Occupation.NONE
					&& user.getEducation() != Education.NONE){
					PersonalInfoInsertUpdateBody body = new PersonalInfoInsertUpdateBody();
					// The request body carries enum values and codes, not the display strings
					// shown on the buttons.
					body.sex = user.getSex().getValue();
					body.bornYear = user.getBornYear().getYear();
					body.occupation = user.getOccupation().getCode();
					body.education = user.getEducation().getCode();
					ProductPresenter repository = presenter.repository;
					repository.showViewLoading();
					// The kept user comes back to showData, which shows it and disables Save again.
					DexRetrofit.asApi(UserApi.class).insertUpdatePersonalInfo(body).map(response -> {
						// Throwing inside map skips the database write and passes the API
						// exception to the subscriber as an error.
						if(!response.isValidate()) throw response.getApiException();
						// subscribeOn(Schedulers.io()) makes both the network call and this local
						// write run on an I/O thread; results come back on the main thread.
						DataBase.edit().writeOrUpdateUser(user);
						return user;
					}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new UserDetailSubscriber((BarterPresenter) repository));
				}
				break;
		}
	}

	/**
	 * Any checked id other than the male chip's, including the id ChipGroup reports when nothing
	 * is checked, sets WOMEN.
	 */
	public final ChipGroup.OnCheckedChangeListener genderCheckListener = new ChipGroup.OnCheckedChangeListener(){
		@Override
		public void onCheckedChanged(ChipGroup group, int checkedId){
			if(user == null) return;
			user.setSex(maleChip.getId() == checkedId ? Sex.MAN : Sex.WOMEN);
			saveButton.setEnabled(true);
		}
	};

	public final WheelPickerDialog.PickListener<BornYear> bornYearListener = new WheelPickerDialog.PickListener<BornYear>(){
		public void onPicked(BornYear picked){
			user.setBornYear(picked);
			// The button shows the year's display text, and the empty-year marker is hidden once a
			// year is picked.
			bornYearButton.setText(user.getBornYear().getDisplayYear());
			bornYearEmptyView.setVisibility(View.GONE);
			// Any pick enables save, as does a gender change.
			saveButton.setEnabled(true);
		}
	};

	public final WheelPickerDialog.PickListener<Occupation> occupationListener = new WheelPickerDialog.PickListener<Occupation>(){
		public void onPicked(Occupation picked){
			user.setOccupation(picked);
			occupationButton.setText(user.getOccupation().getDisplayValue());
			saveButton.setEnabled(true);
		}
	};

	public final WheelPickerDialog.PickListener<Education> educationListener = new WheelPickerDialog.PickListener<Education>(){
		public void onPicked(Education picked){
			user.setEducation(picked);
			educationButton.setText(user.getEducation().getDisplayValue());
			saveButton.setEnabled(true);
		}
	};

	@Override
	public final void showData(Object data){
		// data must be a User; any other type throws ClassCastException here.
		user = (User) data;
		//sex
		if(user.getSex() == Sex.WOMEN){
			femaleChip.setChecked(true);
		}else{
			maleChip.setChecked(true);
		}
		//view data
		bornYearButton.setText(user.getBornYear().isUnSet() ? getString(R.string.member_born_year_tip) : user.getBornYear().getDisplayYear());
		occupationButton.setText(user.getOccupation().getDisplayValue());
		educationButton.setText(user.getEducation().getDisplayValue());
		bornYearEmptyView.setVisibility(user.getBornYear().isUnSet() ? View.VISIBLE : View.INVISIBLE);
		// Save stays disabled after loading until a picker or the gender chips change a field.
		saveButton.setEnabled(false);
	}

	@Override
	public final void showDataError(DexException exception){
		// Load errors are shown in an ErrorDialog; user stays as it was, so a first failed load
		// leaves every button inactive.
		DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
		request.adapter = new ErrorDialog(exception);
		request.show("WarningErrorDialog");
	}

	@Override
	public void onTopLeftButtonPressed(View button){
		super.onTopLeftButtonPressed(button);
		finish();
	}
}

/*
 * Maps a stored theme setting code to a theme choice, a display label and the style resource to
 * apply. The SYSTEM choice resolves to one of the two fixed styles by asking the device's
 * UiModeManager each time getStyle is called.
 */
package com.pelnomex.QPP.enums;

import android.app.UiModeManager;

import com.pelnomex.QPP.R;

import androidx.core.content.ContextCompat;

import storage.AppContextHolder;

public enum ThemeType {
    DARK(0), BRIGHT(1), SYSTEM(2);

    int value;

    ThemeType(int value){
        this.value = value;
    }

    /**
     * Unlike the other lookups, this does not compare against value. Any code other than 0 or 1,
     * including negatives such as -1, maps to SYSTEM.
     */
    public static ThemeType findTypeByValue(int value) {
        switch (value){
            case 0:{
                return DARK;
            }
            case 1:{
                return BRIGHT;
            }
            default: {
                return SYSTEM;
            }
        }
    }

    public int getValue(){
        return value;
    }

    public String getDisplayTitle(){
        switch (this){
            case DARK:{
                return "深色";
            }
            case BRIGHT:{
                return "明亮";
            }
            default: return "依據系統設定";
        }
    }

    public int getStyle(){
        switch (this){
            case DARK:{
                return R.style.Theme_App_WithDark;
            }
            case BRIGHT:{
                return R.style.Theme_App_WithoutDark;
            }
            // Re-evaluated on every call, so the result follows the current night mode. It relies
            // on AppContextHolder.context already holding a context. If the service is null, or
            // night mode is anything but MODE_NIGHT_YES (for example MODE_NIGHT_AUTO), the bright
            // style is used.
            default:{
                UiModeManager uiModeManager = ContextCompat.getSystemService(AppContextHolder.context, UiModeManager.class);

                if (uiModeManager != null && uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                    return R.style.Theme_App_WithDark;
                }else{
                    return R.style.Theme_App_WithoutDark;
                }
            }
        }
    }
}

/*
 * Holds an alert pushed by the server: its title, its message, a token, and the window style used
 * to show it, all set together in create.
 */
package com.pelnomex.QPP.beans;

import java.io.Serializable;

public class ServerAlert implements Serializable {
    private String title;
    private String message;
    private long token;
    /**
     * Stays NORMAL when the object is built without create.
     */
    private WindowState state = WindowState.NORMAL;

    public static ServerAlert create(String title, String message, WindowState state, long token) {
        ServerAlert alert = new ServerAlert();
        alert.title = title;
        alert.message = message;
        alert.state = state;
        alert.token = token;
        return alert;
    }

    public String getMessage() {
        return message;
    }

    public WindowState getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public long getToken() {
        return token;
    }

    public enum WindowState {
        SINGLE_CONFIRM(0), NORMAL(1), NORMAL_WITH_COLOR(2);

        int value;

        WindowState(int value) {
            this.value = value;
        }

        /**
         * Any value without a matching constant, such as 7, falls back to NORMAL instead of
         * failing.
         */
        public static WindowState findTypeByValue(int value) {
            WindowState windowState = NORMAL;
            for (WindowState e : WindowState.values()) {
                if (e.value == value) {
                    windowState = e;
                    break;
                }
            }
            return windowState;
        }
    }
}

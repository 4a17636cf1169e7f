/*
 * Callback interface with one onReady method, extending OooO00o_2.
 */
package app.listener;

import com.google.android.gms.common.api.OooO00o_2;

public interface ReadyListener extends OooO00o_2 { void onReady(); }

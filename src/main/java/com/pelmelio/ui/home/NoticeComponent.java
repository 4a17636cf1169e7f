/*
 * Empty marker type that Hilt_NoticeActivity casts its generated component to before injecting.
 */
package com.pelmelio.ui.home;

public interface NoticeComponent {
}

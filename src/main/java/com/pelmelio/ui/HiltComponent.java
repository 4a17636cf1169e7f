package com.pelmelio.ui;

/** Type of the generated component that injects {@link MainActivity}. */
public interface HiltComponent {
}

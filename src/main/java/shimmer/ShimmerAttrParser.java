/*
 * Builder variant that reads ShimmerFrameLayout XML attributes into shared params; type 1 parses
 * the base and highlight colors after the parent's attributes, while other types mark params
 * alphaOnly and leave all parsing to the parent.
 */
package shimmer;

import builder.ShimmerBuilder;

import android.content.res.TypedArray;

import com.facebook.shimmer.R;

public final class ShimmerAttrParser extends ShimmerBuilder {
  public final int type;

  public ShimmerAttrParser(int type) {
    super(2);
    this.type = type;
    switch (type) {
      case 1:
        break;
      default:
        ((ShimmerParams) this.params).alphaOnly = true;
        break;
    }
  }

  @Override
  public ShimmerBuilder consumeAttributes(TypedArray typedArray) {
    switch (type) {
      case 1:
        // The parent consumes attributes first, so the values written below replace anything it
        // set for the same fields.
        super.consumeAttributes(typedArray);
        boolean hasValue =
            typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_base_color);
        Object obj = this.params;
        if (hasValue) {
          // RGB comes from the attribute, alpha is kept from the current base color
          ((ShimmerParams) obj).baseColor =
              (typedArray.getColor(R.styleable.ShimmerFrameLayout_shimmer_base_color,
                  ((ShimmerParams) obj).baseColor) & 16777215) |
                  (((ShimmerParams) obj).baseColor & -16777216);
        }
        // The highlight takes its full ARGB value from the attribute, unlike the base color;
        // without the attribute the existing value stays.
        if (typedArray.hasValue(R.styleable.ShimmerFrameLayout_shimmer_highlight_color)) {
          ((ShimmerParams) obj).highlightColor =
              typedArray.getColor(R.styleable.ShimmerFrameLayout_shimmer_highlight_color,
                  ((ShimmerParams) obj).highlightColor);
        }
        break;
      default:
        return super.consumeAttributes(typedArray);
    }
    return this;
  }

  @Override
  public final ShimmerBuilder getThis() {
    int i = type;
    return this;
  }
}

/*
 * Link handling for TextViews. A press over a URLSpan highlights the link, and releasing over it
 * opens the link with a VIEW intent, first resolving links that start with "/" through URLChooser.
 * Touches that miss a link clear the selection and fall through to LinkMovementMethod. If opening
 * a link throws, for instance when no app handles the scheme, a toast chosen by the scheme is
 * shown and the event is consumed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.solmero.lender.net.URLChooser;

import solmero.com.R;

public class UrlLinkMovementMethod extends LinkMovementMethod {
    private static UrlLinkMovementMethod instance;

    /**
     * Creates one shared instance on the first call and returns it after that.
     */
    public static UrlLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new UrlLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean reac;
        int action = event.getAction();
        String link = null;

        try {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Converts the touch point to text-layout coordinates by subtracting the padding
                // and adding the scroll offset. This lets the line and character offset under the
                // finger be found.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // These are the spans covering the touched character; only the first one is used.
                URLSpan[] spans = buffer.getSpans(off, off, URLSpan.class);

                if (spans.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link = spans[0].getURL();
                        if (link != null && link.length() > 0 && link.charAt(0)
                                == '/')
                            link = URLChooser.resolveUrl(link);
                        Uri uri = Uri.parse(link);
                        Context context = widget.getContext();
                        Intent intent = new Intent("android.intent.action.VIEW",
                                uri);
                        // Tagging the intent with the package name lets a browser reuse one window
                        // for this app's links.
                        intent.putExtra(Browser.EXTRA_APPLICATION_ID,
                                context.getPackageName());
                        context.startActivity(intent);
                        Selection.removeSelection(buffer);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(spans[0]),
                                buffer.getSpanEnd(spans[0]));
                    }
                    // Consumes both press and release on a link so the superclass does not also
                    // handle them.
                    return true;
                } else {
                    Selection.removeSelection(buffer);
                }
            }

            reac = super.onTouchEvent(widget, buffer, event);
        } catch (Exception e) {
            if (link != null) {
                if (link.startsWith("mailto")) {
                    ToastUtils.showFormattedToast(widget.getContext(), R.string
                            .customLinkMM_installMailboxClient);
                } else if (link.startsWith("sms")) {
                    ToastUtils.showFormattedToast(widget.getContext(), R.string
                            .customLinkMM_unableToSendSms);
                } else if (link.startsWith("tel")) {
                    ToastUtils.showFormattedToast(widget.getContext(), R.string
                            .customLinkMM_unableToCall);
                } else {
                    ToastUtils.showFormattedToast(widget.getContext(), R.string
                            .customLinkMM_unsupportedOperation);
                }
            } else {
                ToastUtils.showFormattedToast(widget.getContext(), R.string
                        .customLinkMM_unsupportedOperation);
            }
            Selection.removeSelection(buffer);
            reac = true;
        }
        return reac;
    }
}

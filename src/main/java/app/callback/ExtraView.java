/*
 * Merges BaseCallback and AuthView into one type without adding methods, so an implementer can be
 * passed where either is expected.
 */
package app.callback;

import auth.AuthView;
import app.callbacks.BaseCallback;

public interface ExtraView extends BaseCallback,AuthView
{

}

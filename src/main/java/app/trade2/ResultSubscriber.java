/*
 * The constructor chooses between two behaviours. Mode 0 holds a presenter and a product; mode 1
 * holds a string list and a downstream SimpleSubscriber. The items and payload fields change
 * meaning with the mode, so every cast below must match the mode that set them.
 */
package app.trade2;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;
import java.util.Iterator;

// Mode 0 refreshes a product after a questionnaire update; mode 1 forwards the collected lines joined by newlines.
public final class ResultSubscriber extends SimpleSubscriber {
	public final int mode;
	public final Object items;
	public final Object payload;

	public ResultSubscriber(ProductPresenter presenter, Product product) {
		super("updateQuestionnaireResultType");

		// In mode 0, success and failure end the same way: the presenter reloads the product.
		this.mode = 0;
		this.items = presenter;
		this.payload = product;
	}

	public ResultSubscriber(String name, SimpleSubscriber subscriber, ArrayList str) {
		super(name);

		this.mode = 1;
		this.payload = subscriber;
		this.items = str;
	}

	@Override
	public void onSuccess(Object o) {
		// Mode 1 does nothing on success. Its lines are forwarded only from onFailure or
		// onComplete.
		switch (mode) {
			case 0:
				Questionnaire result = (Questionnaire) o;
				((ProductPresenter) this.items).updateProductInfo((Product)this.payload);
				return;

			default:
				break;
		}
	}

	@Override
	public void onFailure(DexException ex) {
		switch (mode) {
			case 0:
				((ProductPresenter) this.items).updateProductInfo((Product)this.payload);
				return;

			default:
				// On failure, mode 1 still forwards the lines gathered so far as a normal onNext
				// value, and the exception is not passed downstream.
				SimpleSubscriber subscriber = (SimpleSubscriber) this.payload;
				StringBuilder str = new StringBuilder();
				ArrayList<String> items = (ArrayList<String>) this.items;
				Iterator<String> iter = items.iterator();

				// Puts "\n" only between lines, never after the last one. For example, ["a", "b"]
				// gives "a\nb" and an empty list gives "".
				if(iter.hasNext()) {
					while (true) {
						str.append((CharSequence)iter.next());
						if (!iter.hasNext())
							break;

						str.append((CharSequence)"\n");
					}
				}

				subscriber.onNext(str.toString());
				return;
		}
	}

	@Override
	public void onComplete() {
		switch (mode) {
			case 1:
				// super.onComplete runs before the joined text is forwarded, so the base class
				// handles completion first.
				super.onComplete();
				StringBuilder str = new StringBuilder();
				ArrayList<String> items = (ArrayList<String>) this.items;
				Iterator<String> iter = items.iterator();
				String item;

				if(iter.hasNext()) {
					while (true) {
						item = iter.next();
						str.append((CharSequence)item);
						if (!iter.hasNext())
							break;

						str.append((CharSequence)"\n");
					}
				}

				String result = str.toString();
				((SimpleSubscriber)this.payload).onNext(result);
				return;
			default:
				super.onComplete();
				return;
		}
	}
}

/*
 * Supplies React Native's ClipboardModule through the javax.inject Provider interface. Each get()
 * call constructs a new module from the stored ReactApplicationContext rather than returning a
 * cached instance.
 */
package app.main;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.clipboard.ClipboardModule;

import javax.inject.Provider;

public class ClipboardModuleProvider implements Provider<NativeModule> {
	public final ReactApplicationContext context;
	public final AppComponent module;

	public ClipboardModuleProvider(AppComponent module, ReactApplicationContext context) {
		this.module = module;
		this.context = context;
	}

	@Override
	public NativeModule get() {
		return new ClipboardModule(context);
	}
}

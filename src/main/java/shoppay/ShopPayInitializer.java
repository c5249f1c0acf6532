/*
 * Creates a plugin from the captured configuration and payment context through
 * ShopPayPlugin.Factory. It then emits a Created event carrying that plugin on the configuration's
 * eventSink.
 */
package shoppay;

public final class ShopPayInitializer implements kotlin.jvm.functions.Function0 {

    public final plugin.Configuration configuration;
    public final payments.PaymentContext context;

    public ShopPayInitializer(plugin.Configuration configuration, payments.PaymentContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ShopPayPlugin instance = ShopPayPlugin.Factory.create(this.configuration, this.context);
        events.PluginEvent.Created createdEvent = new events.PluginEvent.Created(instance);
        // Emission comes after creation, so the event holds the instance just built.
        this.configuration.eventSink.emit(createdEvent);
        return kotlin.Unit.INSTANCE;
    }
}

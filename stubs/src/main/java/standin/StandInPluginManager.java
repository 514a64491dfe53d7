// Part of the stand-in server: passes each event to the @EventHandler methods that take it.
package standin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class StandInPluginManager implements PluginManager {

	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods count; Bukkit also takes non-public ones.
		for (Method methode : listener.getClass().getMethods()) {
			if (methode.isAnnotationPresent(EventHandler.class) && methode.getParameterCount() == 1
					&& Event.class.isAssignableFrom(methode.getParameterTypes()[0])) {
				handlers.add(new SimpleEntry<>(listener, methode));
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					// Throws, stopping later handlers; Bukkit logs and continues.
					throw new IllegalStateException(e);
				}
			}
		}
	}
}

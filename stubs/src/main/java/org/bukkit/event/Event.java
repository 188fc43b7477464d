// Stand-in for the server's plug-in API: something that happened on the server.
package org.bukkit.event;

public abstract class Event {
}

package unnamed;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Body of the call backend's registerDevice call: the client ID and its GCM registration token.
 */
public final class RegistrationBody extends GenericJson {
	@Key
	public String id;
	@Key
	public String regId;
}

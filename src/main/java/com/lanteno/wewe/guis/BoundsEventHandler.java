package com.lanteno.wewe.guis;

/** Package-private handler for {@link WinnerForm} bindings. */
final class BoundsEventHandler implements d.b.x.n0
{
	private final WinnerForm owner;
	private final d.b.x.b0 bounds;

	private BoundsEventHandler(WinnerForm owner, d.b.x.b0 bounds)
	{
		this.owner = owner;
		this.bounds = bounds;
	}

	public static d.b.x.n0 create(WinnerForm owner, d.b.x.b0 bounds)
	{
		return new BoundsEventHandler(owner, bounds);
	}

	/**
	 * Each callback passes the bounds captured at creation, plus layer and event, to
	 * WinnerForm.access$2800.
	 */
	@Override
	public void b(d.b.x.z layer, d.b.x.l1.i event)
	{
		WinnerForm.access$2800(owner, bounds, layer, event);
	}
}
